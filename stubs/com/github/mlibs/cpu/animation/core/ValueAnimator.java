// Stand-in for the mlibs animation library's ValueAnimator: hands on to the platform's
// android.animation.ValueAnimator.
package com.github.mlibs.cpu.animation.core;

import com.github.mlibs.cpu.a.a.a;

public class ValueAnimator extends a {
    ValueAnimator(android.animation.ValueAnimator animator) {
        super(animator);
    }

    public static ValueAnimator ofFloat(float... values) {
        return new ValueAnimator(android.animation.ValueAnimator.ofFloat(values));
    }

    android.animation.ValueAnimator platform() {
        return (android.animation.ValueAnimator) animator;
    }

    public void setRepeatMode(int repeatMode) {
        platform().setRepeatMode(repeatMode);
    }

    public void setRepeatCount(int repeatCount) {
        platform().setRepeatCount(repeatCount);
    }

    public Object getAnimatedValue() {
        return platform().getAnimatedValue();
    }

    public void addUpdateListener(final AnimatorUpdateListener listener) {
        platform().addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                listener.onAnimationUpdate(ValueAnimator.this);
            }
        });
    }

    public interface AnimatorUpdateListener {
        void onAnimationUpdate(ValueAnimator animation);
    }
}
