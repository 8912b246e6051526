package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * it controls visibility of a view on a crossfade transition.
 */
final class VisibilityStartListener extends AnimatorListenerBase {

    final View targetView;

    VisibilityStartListener(View view) {
        targetView = view;
    }

    /**
     * Shows the view as soon as the animation begins. Nothing here hides it again.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        targetView.setVisibility(View.VISIBLE);
    }
}
