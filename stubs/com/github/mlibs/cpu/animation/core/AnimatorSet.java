// Stand-in for the mlibs animation library's AnimatorSet: hands on to the platform's
// android.animation.AnimatorSet.
package com.github.mlibs.cpu.animation.core;

import com.github.mlibs.cpu.a.a.a;

public class AnimatorSet extends a {
    public AnimatorSet() {
        super(new android.animation.AnimatorSet());
    }

    public void playTogether(ValueAnimator... items) {
        android.animation.Animator[] animators = new android.animation.Animator[items.length];
        for (int i = 0; i < items.length; i++) {
            animators[i] = items[i].platform();
        }
        ((android.animation.AnimatorSet) animator).playTogether(animators);
    }
}
