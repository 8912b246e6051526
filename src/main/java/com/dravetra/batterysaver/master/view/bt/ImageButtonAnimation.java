/*
 * Builds a compound button from R.layout.button_base_layout with an icon, a single-line title, an
 * overlay image that holds the pressed outline, and a label that starts hidden. Every constructor
 * runs initViews, which fills the view fields. The setters and playAnimation use those fields
 * later, so they rely on inflation having succeeded. playAnimation fades and turns the overlay
 * image once and reports progress to the caller's listener.
 */
package com.dravetra.batterysaver.master.view.bt;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;

import unnamed.AnimatorListenerBase;
import unnamed.ImageButtonClickListener;

public class ImageButtonAnimation extends LinearLayout {
    protected ImageView icon;
    public ImageView animView;
    public TextView title;
    private ImageView newLabel;


    public ImageButtonAnimation(Context context) {
        super(context);
        this.initViews();
    }

    public ImageButtonAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public ImageButtonAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageButtonAnimation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initViews();
    }

    /**
     * Every constructor calls this. The lookups must run before setOutlineDrawable, because that
     * call writes into animView. If any step throws, the remaining steps are skipped and the
     * exception is only printed, so the later fields stay null.
     */
    public void initViews() {
        try {
            inflate(this.getContext(), R.layout.button_base_layout, this);
            this.icon = (ImageView) this.findViewById(R.id.appmgr_function_icon);
            this.animView = (ImageView) this.findViewById(R.id.appmgr_function_anim);
            this.title = (TextView) this.findViewById(R.id.appmgr_function_name);
            this.newLabel = (ImageView) this.findViewById(R.id.labelNew);
            this.newLabel.setVisibility(View.GONE);
            this.title.setSingleLine(true);
            this.setGravity(Gravity.CENTER);
            this.setOutlineDrawable(R.drawable.optimizer_module_pressed_outline);
            // The icon and the title share one listener instance, built with this view. The layout
            // itself gets no click listener here.
            ImageButtonClickListener clickListener = new ImageButtonClickListener(this);
            this.icon.setOnClickListener(clickListener);
            this.title.setOnClickListener(clickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new 425 ms set. A finished run leaves animView fully transparent and
     * turned 120 degrees, but the explicit start values mean a repeated call restarts from alpha 1
     * and rotation 0. The fade accelerates, while the rotation uses the animator's default
     * interpolator. The caller's listener receives the set's callbacks.
     */
    public void playAnimation(@NonNull AnimatorListenerBase animatorListener) {
        // The view is made visible before the set starts, and nothing sets the visibility back. It
        // finishes at alpha 0 instead.
        this.animView.setVisibility(View.VISIBLE);
        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(this.animView, View.ALPHA.getName(), new float[]{1.0F, 0.0F});
        alphaAnimator.setDuration(425L);
        alphaAnimator.setInterpolator(new AccelerateInterpolator());
        ValueAnimator rotationAnimator = ObjectAnimator.ofFloat(this.animView, View.ROTATION.getName(), new float[]{0.0F, 120.0F});
        rotationAnimator.setDuration(425L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{alphaAnimator, rotationAnimator});
        animatorSet.addListener(animatorListener);
        animatorSet.start();
    }

    /**
     * performClick runs on the layout itself, so it triggers the layout's own click listener, not
     * the one installed on the icon and title.
     */
    public void click() {
        this.performClick();
    }

    public void setIconResource(int resId) {
        this.icon.setImageResource(resId);
    }

    /**
     * The string resource is resolved through the view's context, and getString throws for an
     * unknown id.
     */
    public void setName(int resourceId) {
        this.title.setText(this.getContext().getString(resourceId));
    }


    public void setName(String name) {
        this.title.setText(name);
    }

    public void setOutlineDrawable(int resId) {
        this.animView.setImageResource(resId);
    }
}
