/*
 * Shows a treasure box that pops in, opens and then floats while it waits, all driven by one
 * sequential AnimatorSet kept in runningAnimator. playIntroAnimation first sets starting alphas
 * and hardware layers, then chains four phases. Phase one is a 700 ms scale pop of the box layout
 * and phase two a 1000 ms cover wobble. In phase three, lasting 2000 ms, the cover flips open and
 * fades while the box, inside light and highlight rise and the shadow grows. Phase four is a
 * looping 4000 ms bob. stopAnimation ends that set, clears running and cancels ripple children,
 * and detaching from the window calls it.
 */
package com.dravetra.batterysaver.master.view.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravetra.batterysaver.master.R;

import unnamed.DimensionUtils;
import unnamed.RippleImageView;
import unnamed.TreasureBoxLayerListener;
import unnamed.TreasureBoxPivotListener;
import unnamed.TreasureBoxResetListener;

public class TreasureBoxAdLoadingView extends FrameLayout {


    public ImageView highlight;
    public ImageView treasureBox;
    public ImageView insideLight;
    public ImageView shadow;
    public ImageView cover;
    public View boxLayout;
    /**
     * Holds the set started by the latest playIntroAnimation call. stopAnimation reaches only this
     * set, so a second intro call leaves the earlier set running unless stopAnimation runs first.
     */
    public AnimatorSet runningAnimator;
    /**
     * Set to true right after the set starts and to false in stopAnimation.
     */
    public boolean running;

    public TreasureBoxAdLoadingView(final Context context) {
        super(context);
        initViews();
    }

    public TreasureBoxAdLoadingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.gift_layout, this);
        this.highlight = (ImageView) findViewById(R.id.treasure_box_highlight);
        this.treasureBox = (ImageView) findViewById(R.id.treasure_box);
        this.insideLight = (ImageView) findViewById(R.id.treasure_box_inside_light);
        this.shadow = (ImageView) findViewById(R.id.treasure_box_shadow);
        this.cover = (ImageView) findViewById(R.id.treasure_box_cover);
        this.boxLayout = findViewById(R.id.layout_treasure_box);
    }

    /**
     * The isRunning check skips end() when no set was started or it has already finished. Calling
     * end() jumps the animators to their finishing values rather than leaving them midway. Only
     * direct children are checked for RippleImageView, so one nested deeper inside the inflated
     * layout is not reached.
     */
    public final void stopAnimation() {
        if ((this.runningAnimator != null) && (this.runningAnimator.isRunning())) {
            this.runningAnimator.end();
        }
        this.running = false;
        int childrenCount = getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            View childView = getChildAt(i);
            if ((childView instanceof RippleImageView)) {
                ((RippleImageView) childView).cancelAnimation();
            }
        }
    }

    public void playIntroAnimation() {
        findViewById(R.id.treasure_box_rootview).setVisibility(View.VISIBLE);
        // The shadow, highlight and inside light stay hidden until phase three fades them in from 0.
        this.shadow.setAlpha(0.0F);
        this.highlight.setAlpha(0.0F);
        this.insideLight.setAlpha(0.0F);

        // With hardware layers, alpha, scale, rotation and translation changes reuse a
        // cached layer instead of redrawing. Nothing here sets the layers back.
        this.shadow.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.highlight.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.insideLight.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.boxLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.treasureBox.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.cover.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        // Phase one grows the box layout from 0 to 1.5 and settles it at 1 over 700 ms. With three
        // keyframes, each half of the animated fraction covers one step, so the overshoot peaks
        // midway.
        ValueAnimator boxScaleAnimatorX = ObjectAnimator.ofFloat(this.boxLayout, View.SCALE_X, new float[]{0.0F, 1.5F, 1.0F}).setDuration(700L);
        ValueAnimator boxScaleAnimatorY = ObjectAnimator.ofFloat(this.boxLayout, View.SCALE_Y, new float[]{0.0F, 1.5F, 1.0F}).setDuration(700L);
        AnimatorSet boxIntroAnimator = new AnimatorSet();
        boxIntroAnimator.playTogether(new Animator[]{boxScaleAnimatorX, boxScaleAnimatorY});
        TreasureBoxLayerListener boxAnimatorListener = new TreasureBoxLayerListener(this);
        boxIntroAnimator.addListener(boxAnimatorListener);


        // The cover rotates about a point on its left edge, dpToPx(30) below its top. Both the -10
        // degree wobble and the -180 degree flip therefore swing it around that corner rather than
        // its centre.
        this.cover.setPivotX(0.0F);
        this.cover.setPivotY(DimensionUtils.dpToPx(getContext(), 30.0F));
        // Phase two tilts the cover to -10 degrees and back over 1000 ms, speeding up as it goes.
        ValueAnimator coverAnimatorPrepare = ObjectAnimator.ofFloat(this.cover, View.ROTATION, new float[]{0.0F, -10.0F, 0.0F});
        coverAnimatorPrepare.setDuration(1000L);
        coverAnimatorPrepare.setInterpolator(new AccelerateInterpolator());
        // This listener is attached to the wobble only, while the one at the end of the method is
        // attached to the whole sequence.
        TreasureBoxPivotListener pivotAnimatorListener = new TreasureBoxPivotListener(this);
        coverAnimatorPrepare.addListener(pivotAnimatorListener);
        // A rotation of -180 degrees turns the cover fully over about the pivot in 500 ms, easing
        // in and out.
        ValueAnimator coverAnimatorReady = ObjectAnimator.ofFloat(this.cover, View.ROTATION, new float[]{0.0F, -180.0F});
        coverAnimatorReady.setDuration(500L);
        coverAnimatorReady.setInterpolator(new AccelerateDecelerateInterpolator());
        // Seven keyframes give six equal steps, about 83 ms each over the 500 ms fade.
        ValueAnimator coverAnimatorAlpha = ObjectAnimator.ofFloat(this.cover, View.ALPHA, new float[]{1.0F, 0.8F, 0.7F, 0.5F, 0.3F, 0.2F, 0.0F});
        coverAnimatorAlpha.setDuration(500L);


        // The box, inside light and highlight all rise by the same dpToPx(10), so they stay lined
        // up. Phase four starts its bob from that height.
        ValueAnimator boxLiftAnimator = ObjectAnimator.ofFloat(this.treasureBox, View.TRANSLATION_Y, new float[]{0.0F, -DimensionUtils.dpToPx(getContext(), 10.0F)}).setDuration(2000L);

        ValueAnimator lightTranslateAnimator = ObjectAnimator.ofFloat(this.insideLight, View.TRANSLATION_Y, new float[]{0.0F, -DimensionUtils.dpToPx(getContext(), 10.0F)}).setDuration(2000L);
        ValueAnimator lightAlphaAnimator = ObjectAnimator.ofFloat(this.insideLight, View.ALPHA, new float[]{0.0F, 1.0F}).setDuration(2000L);
        AnimatorSet lightAfterSet = new AnimatorSet();
        lightAfterSet.playTogether(new Animator[]{lightTranslateAnimator, lightAlphaAnimator});

        ValueAnimator highlightTranslateAnimator = ObjectAnimator.ofFloat(this.highlight, View.TRANSLATION_Y, new float[]{0.0F, -DimensionUtils.dpToPx(getContext(), 10.0F)}).setDuration(2000L);
        ValueAnimator highlightAlphaAnimator = ObjectAnimator.ofFloat(this.highlight, View.ALPHA, new float[]{0.0F, 1.0F}).setDuration(2000L);
        AnimatorSet highlightAfterSet = new AnimatorSet();
        highlightAfterSet.playTogether(new Animator[]{highlightTranslateAnimator, highlightAlphaAnimator});


        // The shadow grows to 1.8 times its size while fading in from the 0 alpha set earlier.
        ValueAnimator shadowScaleXAnimator = ObjectAnimator.ofFloat(this.shadow, View.SCALE_X, new float[]{1.0F, 1.8F}).setDuration(2000L);
        ValueAnimator shadowScaleYAnimator = ObjectAnimator.ofFloat(this.shadow, View.SCALE_Y, new float[]{1.0F, 1.8F}).setDuration(2000L);
        ValueAnimator shadowAlphaAnimator = ObjectAnimator.ofFloat(this.shadow, View.ALPHA, new float[]{0.0F, 1.0F}).setDuration(2000L);
        AnimatorSet shadowAfterSet = new AnimatorSet();
        shadowAfterSet.playTogether(new Animator[]{shadowScaleXAnimator, shadowScaleYAnimator, shadowAlphaAnimator});


        // Phase three runs the flip, the fade, the lift and the three after sets together. It
        // lasts as long as its longest member, 2000 ms, and the cover's flip and fade are done
        // after its first 500 ms.
        AnimatorSet everythingSet = new AnimatorSet();
        everythingSet.playTogether(new Animator[]{coverAnimatorReady, coverAnimatorAlpha, boxLiftAnimator, lightAfterSet, shadowAfterSet, highlightAfterSet});


        // Phase four repeats without end, reversing each time. Each 4000 ms path -10 dp
        // to 0 to -10 dp starts and ends where phase three left off.
        ValueAnimator highlightAnimatorTranslate = ObjectAnimator.ofFloat(this.highlight, View.TRANSLATION_Y, new float[]{-DimensionUtils.dpToPx(getContext(), 10.0F), 0.0F, -DimensionUtils.dpToPx(getContext(), 10.0F)});


        highlightAnimatorTranslate.setDuration(4000L);
        highlightAnimatorTranslate.setRepeatCount(ValueAnimator.INFINITE);
        highlightAnimatorTranslate.setRepeatMode(ValueAnimator.REVERSE);
        // The 1, 0.5, 1 keyframes are symmetric, so REVERSE traces the same pulse every cycle:
        // half opacity at 2000 ms and full opacity again at 4000 ms.
        ValueAnimator highlightAnimatorAlpha = ObjectAnimator.ofFloat(this.highlight, View.ALPHA, new float[]{1.0F, 0.5F, 1.0F});
        highlightAnimatorAlpha.setDuration(4000L);
        highlightAnimatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
        highlightAnimatorAlpha.setRepeatMode(ValueAnimator.REVERSE);
        ValueAnimator shadowAnimatorAlpha = ObjectAnimator.ofFloat(this.shadow, View.ALPHA, new float[]{1.0F, 0.5F, 1.0F});
        shadowAnimatorAlpha.setDuration(4000L);
        shadowAnimatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
        shadowAnimatorAlpha.setRepeatMode(ValueAnimator.REVERSE);
        ValueAnimator boxTranslateAnimator = ObjectAnimator.ofFloat(this.treasureBox, View.TRANSLATION_Y, new float[]{-DimensionUtils.dpToPx(getContext(), 10.0F), 0.0F, -DimensionUtils.dpToPx(getContext(), 10.0F)});
        boxTranslateAnimator.setDuration(4000L);
        boxTranslateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        boxTranslateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        ValueAnimator lightAnimatorTranslate = ObjectAnimator.ofFloat(this.insideLight, View.TRANSLATION_Y, new float[]{-DimensionUtils.dpToPx(getContext(), 10.0F), 0.0F, -DimensionUtils.dpToPx(getContext(), 10.0F)});
        lightAnimatorTranslate.setDuration(4000L);
        lightAnimatorTranslate.setRepeatCount(ValueAnimator.INFINITE);
        lightAnimatorTranslate.setRepeatMode(ValueAnimator.REVERSE);
        ValueAnimator lightAnimatorAlpha = ObjectAnimator.ofFloat(this.insideLight, View.ALPHA, new float[]{1.0F, 0.5F, 1.0F});
        lightAnimatorAlpha.setDuration(4000L);
        lightAnimatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
        lightAnimatorAlpha.setRepeatMode(ValueAnimator.REVERSE);

        // Phase four plays these together. Each one repeats without end, so this set, and with it
        // runningAnimator, never finishes unless it is ended.
        AnimatorSet waitingSet = new AnimatorSet();
        waitingSet.playTogether(new Animator[]{highlightAnimatorTranslate, shadowAnimatorAlpha, boxTranslateAnimator, lightAnimatorTranslate, lightAnimatorAlpha});

        this.runningAnimator = new AnimatorSet();
        // playSequentially starts each phase when the previous one ends. That gives 700 + 1000 +
        // 2000 ms, so the loop begins 3700 ms after start.
        this.runningAnimator.playSequentially(new Animator[]{boxIntroAnimator, coverAnimatorPrepare, everythingSet, waitingSet});
        TreasureBoxResetListener animatorListener = new TreasureBoxResetListener(this);
        this.runningAnimator.addListener(animatorListener);
        this.runningAnimator.start();
        this.running = true;

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
