// Stand-in for the mlibs animation library's animator (obfuscated name a): hands on to the
// platform's android.animation.Animator.
package com.github.mlibs.cpu.a.a;

import android.animation.Animator;
import android.animation.TimeInterpolator;

public abstract class a {
    protected final Animator animator;

    protected a(Animator animator) {
        this.animator = animator;
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setStartDelay(long startDelay) {
        animator.setStartDelay(startDelay);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void start() {
        animator.start();
    }

    public void addListener(final a$a listener) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.b(a.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.a(a.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.c(a.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.d(a.this);
            }
        });
    }
}
