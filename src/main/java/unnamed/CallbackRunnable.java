/*
 * Runnable that, when run, reports an animation end to the stored listener and passes null as the
 * animator argument.
 */
package unnamed;

import android.animation.Animator.AnimatorListener;

final class CallbackRunnable implements Runnable {
    final AnimatorListener callback;

    CallbackRunnable(AnimatorListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAnimationEnd(null);
    }
}
