/*
 * Row of five star views inflated from a layout resource; animateStars makes all five visible and
 * fades each one from transparent to opaque.
 */
package com.dravetra.batterysaver.master.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dravetra.batterysaver.master.R;

/**
 * Five stars widget
 */
public class GplayRatingStar extends LinearLayout {
    /**
     * Filled in onFinishInflate, which the framework calls only when this view is itself inflated
     * from XML. animateStars dereferences every entry.
     */
    private View[] stars = new View[5];

    private ValueAnimator[] starAnimators = new ValueAnimator[5];

    public GplayRatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.gpguide_ratestar, this);
    }

    /**
     * Animate stars alpha
     */
    public void animateStars() {
        for (int i = 0; i < 5; i++) {
            starAnimators[i] = ObjectAnimator.ofFloat(stars[i], "alpha", 0.0f, 1.0F);
        }

        // Each star gets its own 800 ms set, and all five are started in the same loop, so they
        // fade in together rather than one after another.
        for (int i = 0; i < 5; i++) {
            stars[i].setVisibility(VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(starAnimators[i]);
            animatorSet.setDuration(800);
            animatorSet.start();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        stars[0] = findViewById(R.id.star_1);
        stars[1] = findViewById(R.id.star_2);
        stars[2] = findViewById(R.id.star_3);
        stars[3] = findViewById(R.id.star_4);
        stars[4] = findViewById(R.id.star_5);
    }
}
