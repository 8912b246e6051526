package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.view.CompleteMarkView;

/**
 * it listens to next step of a complete mark view.
 */
public class CompleteMarkNextStepListener extends AnimatorListenerBase {
    final CompleteMarkView view;

    public CompleteMarkNextStepListener(CompleteMarkView iconView) {
        view = iconView;
    }

    /**
     * Starts the decelerate animator when this one ends, chaining the two steps.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        CompleteMarkView.getDecelerateAnimator(view).start();
    }
}
