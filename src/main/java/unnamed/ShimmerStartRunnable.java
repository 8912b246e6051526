/*
 * Starts one shimmer run by flagging the view as shimmering and building an ObjectAnimator on its
 * gradientX property. The animator takes the ShimmerAnimator's repeat count, duration and delay,
 * is stored back into the ShimmerAnimator, and is started.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

class ShimmerStartRunnable implements Runnable {
  final ShimmerAnimator shimmer;
  final View view;
  ShimmerStartRunnable(final ShimmerAnimator shimmer, final View view) {
    this.shimmer = shimmer;
    this.view = view;
  }

  public void run() {
    ((Shimmerable)view).setShimmering(true);
    float startPos = 0;
    float endPos = view.getWidth();
    // Direction 1 swaps the ends, so a 300-pixel view animates from 300 to 0 instead of 0 to 300.
    if (shimmer.gradientDirection == 1) {
      startPos = view.getWidth();
      endPos = 0;
    }

    shimmer.animator = ObjectAnimator.ofFloat(view, "gradientX", startPos, endPos);
    shimmer.animator.setRepeatCount(shimmer.repeatCount);
    shimmer.animator.setDuration(shimmer.duration);
    shimmer.animator.setStartDelay(shimmer.startDelay);
    shimmer.animator.addListener(new ShimmerAnimatorListener(this));
    if (shimmer.listener != null) {
      shimmer.animator.addListener(shimmer.listener);
    }
    shimmer.animator.start();
  }

}
