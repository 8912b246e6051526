/*
 * Shows an app icon, then runs an integer animation from 0 to 100 whose per-frame values go to a
 * listener built with this view. ButterKnife binds mIcon and mGauge through bindViews, and they
 * must be bound before showIcon is called.
 */
package com.dravetra.batterysaver.master.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.batterysaver.master.R;

import unnamed.BaseBindingView;
import unnamed.GaugeUpdateListener;
import unnamed.IntegerEvaluator;

/**
 *  Boost Animation
 */

public class PowerBoostAppAnimation extends BaseBindingView {

    @BindView(R.id.junk_cleaning_complete_gauge)
    public CircleCheckView mGauge;
    @BindView(R.id.icon)
    public ImageView mIcon;

    /**
     * Turns the animator's fraction into an Integer between the object values 0 and 100.
     */
    private TypeEvaluator<Integer> evaluator = new IntegerEvaluator(this);

    public PowerBoostAppAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindViews(View v) {
        ButterKnife.bind(this, v);
    }
    
    /**
     * show icon
     * @param icon
     */
    public void showIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        startGaugeAnimation();
    }
    
    /**
     * Starts the gauge animation
     */
    private void startGaugeAnimation() {
        AnimatorSet set = new AnimatorSet();
        // The delays add up: the set waits 100 ms and the animator 50 ms more. Values start about
        // 150 ms after showIcon and run for 850 ms.
        set.play(getGaugeAnimator().setDuration(850));
        set.setStartDelay(100);
        set.start();
    }

    private Animator getGaugeAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, 100);
        animator.setEvaluator(evaluator);
        animator.addUpdateListener(new GaugeUpdateListener(this));
        // Accelerating interpolation keeps the early values small and covers most of the range
        // near the end.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setStartDelay(50);
        return animator;
    }

    
}
