/*
 * Ends a complete-mark animation: it marks the view as no longer animating and then notifies the
 * view's animation listener, if one is set.
 */
package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.view.CompleteMarkView;

/**
 * it listens to the end of a complete mark view.
 */
public class CompleteMarkEndListener extends AnimatorListenerBase {
    final CompleteMarkView view;

    public CompleteMarkEndListener(CompleteMarkView iconView) {
        view = iconView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared before the callback, so a listener that checks the view or starts a new
        // animation sees it as idle.
        CompleteMarkView.setAnimating(view,false);
        if (CompleteMarkView.getAnimationListener(view) != null) {
            CompleteMarkView.getAnimationListener(view).onAnimationFinished();
        }
    }
}
