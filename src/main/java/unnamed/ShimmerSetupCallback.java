package unnamed;

import android.view.View;

/**
 * Runs the stored start runnable once the view reports that its setup is complete, so a shimmer
 * start waits until then.
 */
class ShimmerSetupCallback implements AnimationSetupCallback {
  final ShimmerAnimator shimmer;
  final Runnable runnable;
  ShimmerSetupCallback(ShimmerAnimator shimmer, Runnable runnable) {
    this.shimmer = shimmer;
    this.runnable = runnable;
  }

  public void onSetupComplete(final View v) {
    runnable.run();
  }
}
