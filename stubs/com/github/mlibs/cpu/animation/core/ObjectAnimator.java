// Stand-in for the mlibs animation library's ObjectAnimator: hands on to the platform's
// android.animation.ObjectAnimator.
package com.github.mlibs.cpu.animation.core;

public class ObjectAnimator extends ValueAnimator {
    private ObjectAnimator(android.animation.ObjectAnimator animator) {
        super(animator);
    }

    public static ObjectAnimator ofFloat(Object target, String propertyName, float... values) {
        return new ObjectAnimator(android.animation.ObjectAnimator.ofFloat(target, propertyName, values));
    }
}
