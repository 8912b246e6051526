package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Class - Animation listener that forwards the end callback to the given listener.
 */
class ListenerForwarder implements Animator.AnimatorListener {
    final CoolDownView owner;

    /**
     * Listener
     */
    final AnimatorListenerAdapter listener;

    ListenerForwarder(CoolDownView owner, AnimatorListenerAdapter listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Only this callback is passed on to listener; onAnimationStart, onAnimationCancel and
     * onAnimationRepeat ignore their calls, so listener hears nothing from them.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
