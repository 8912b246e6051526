/*
 * Ends a shimmer run when its animator ends: turns off shimmering on the view, requests a redraw,
 * and nulls the ShimmerAnimator's animator. With the animator null, isShimmerRunning returns false
 * and a new start is allowed.
 */
package unnamed;

import android.animation.Animator;
import android.os.Build;

class ShimmerAnimatorListener implements Animator.AnimatorListener {
  final ShimmerStartRunnable startRunnable;
  ShimmerAnimatorListener(ShimmerStartRunnable startRunnable) {
    this.startRunnable = startRunnable;
  }

  public void onAnimationStart(final Animator animation) {
  }

  public void onAnimationCancel(final Animator animation) {
  }

  public void onAnimationRepeat(final Animator animation) {
  }

  public void onAnimationEnd(final Animator animation) {
    ((Shimmerable) startRunnable.view).setShimmering(false);
    // postInvalidateOnAnimation is only available from Jelly Bean, so older versions use
    // postInvalidate.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      this.startRunnable.view.postInvalidate();
    } else {
      this.startRunnable.view.postInvalidateOnAnimation();
    }
    this.startRunnable.shimmer.animator = null;
  }
}
