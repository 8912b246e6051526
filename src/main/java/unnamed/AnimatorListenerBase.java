/*
 * Gives the animator listener empty start, end, cancel and repeat callbacks, so a subclass
 * overrides only what it needs.
 */
package unnamed;

import android.animation.Animator;

/**
 * A listener that does nothing: subclasses override only the callbacks they need.
 */
public class AnimatorListenerBase implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
