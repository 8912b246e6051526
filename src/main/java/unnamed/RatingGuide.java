/*
 * Shows an overlay window that guides the user through rating: a card fades in, stars animate, and
 * a hand icon nudges, then slides up and fades out together with a tip view. show inflates and
 * attaches the overlay and schedules the star and hand animations. animateHand and animateOut then
 * chain through TipEndListener and GuideToggleListener, so the hand sequence plays twice before
 * GuideToggleListener removes the root view. Those listeners read and write the package-visible
 * views and shown flag. show must run first, because it sets handView, tipView and rootView.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.view.GplayRatingStar;

public class RatingGuide {

    /**
     * Null until show assigns it.
     */
    ImageView handView;
    ImageView tipView;
    View rootView;
    /**
     * Tells GuideToggleListener whether this is the first or second end of animateOut.
     */
    boolean shown = false;
    WindowManager windowManager;
    private Context context;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams layoutParams;

    public RatingGuide(Context context) {
        this.context = context;
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        this.inflater = LayoutInflater.from(context);
        int type;
        // From API 23 (M) the overlay uses the toast window type; older releases use the system
        // alert type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.type = type;
        this.layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The overlay neither takes focus nor receives touches, so input passes through to
        // whatever lies beneath.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        this.layoutParams.format = PixelFormat.TRANSLUCENT;
    }

    private void fadeIn(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
        new AnimatorSet().play(anim);
        // The card fades from transparent to opaque over 600 ms.
        anim.setDuration(600);
        anim.start();
    }

    final void animateHand() {
        handView.setVisibility(View.VISIBLE);
        // A small nudge: 3 px down with 10° tilts on both axes, all in 500 ms.
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(handView, "translationY", new float[]{0.0f, 3.0f});
        ObjectAnimator rotateXAnim = ObjectAnimator.ofFloat(handView, "rotationX", new float[]{0.0f, 10.0f});
        ObjectAnimator rotateYAnim = ObjectAnimator.ofFloat(handView, "rotationY", new float[]{0.0f, -10.0f});
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(new Animator[]{transAnim, rotateXAnim, rotateYAnim});
        animSet.setDuration(500);
        // When the nudge ends, TipEndListener shows the tip and starts animateOut.
        animSet.addListener(new TipEndListener(this));
        animSet.start();
    }

    final void animateOut() {
        // Example: if toPx(200) is 600 on a display 1920 px tall, the hand rises 1320 px and the
        // tip rises 660 px.
        int distance = this.windowManager.getDefaultDisplay().getHeight() - DimensionUtils.toPx(200);
        ObjectAnimator alphaAnim1 = ObjectAnimator.ofFloat(this.handView, "alpha", new float[]{1.0f, 0.0f});
        ObjectAnimator transAnim1 = ObjectAnimator.ofObject(this.handView, "translationY", new FloatEvaluator(), new Object[]{Integer.valueOf(0), Integer.valueOf(-distance)});
        ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat(this.tipView, "alpha", new float[]{1.0f, 0.0f});
        ObjectAnimator transAnim2 = ObjectAnimator.ofObject(this.tipView, "translationY", new FloatEvaluator(), new Object[]{Integer.valueOf(0), Integer.valueOf(-distance / 2)});

        // The tip fades and rises in 300 ms, half the hand's 600 ms, and travels half the
        // distance.
        alphaAnim2.setDuration(300);
        transAnim2.setDuration(300);
        alphaAnim1.setDuration(600);
        transAnim1.setDuration(600);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{alphaAnim1, transAnim1, alphaAnim2, transAnim2});
        // GuideToggleListener fires only after the longest animations, the 600 ms ones, end.
        animatorSet.addListener(new GuideToggleListener(this));
        animatorSet.start();
    }

    /**
     * Stores that the user went to rate the app, so the rate card and dialog are not offered again.
     */
    public void markRated() {
        PreferenceStore.getInstance(context).setAppRated(true);
    }

    public void show() {
        rootView = inflater.inflate(R.layout.rate_guide_layout, null);
        // The overlay is attached before its child views are looked up from the inflated root.
        windowManager.addView(rootView, layoutParams);
        handView = ViewFinder.findViewCached(rootView, R.id.gp_ratehand);
        tipView = ViewFinder.findViewCached(rootView, R.id.gp_ratetritip);
        GplayRatingStar star = ViewFinder.findViewCached(rootView, R.id.star);
        View card = ViewFinder.findViewCached(rootView, R.id.rate_bottom_card);
        // Stars start 300 ms after show and the hand 400 ms after, while the card fades in at
        // once.
        star.postDelayed(new StarRunnable(this, star), 300L);
        fadeIn(card);
        handView.postDelayed(new HandRunnable(this), 400L);
    }
}
