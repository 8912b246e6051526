package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class ShimmerAnimator {
  long startDelay;
  int repeatCount;
  int gradientDirection;
  long duration;
  ObjectAnimator animator;
  Animator.AnimatorListener listener;

  public ShimmerAnimator()
  {
    // Duration is in ms. gradientDirection 1 sweeps right to
    // left; any other value sweeps left to right.
    repeatCount = ValueAnimator.INFINITE;
    duration = 2000L;
    startDelay = 0L;
    gradientDirection = 0;
  }

  public <V extends View & Shimmerable> void startShimmer(final V view) {
    if (isShimmerRunning()) {
      return;
    }
    final Runnable runnable = new ShimmerStartRunnable(this, view);
    // The sweep range uses the view width, so the start waits until the view reports setup done.
    if (!view.isSetupDone()) {
      // Add an animation setup callback so that we trigger
      // the shimmer once the view is set up.
      view.setAnimationSetupCallback(new ShimmerSetupCallback(this, runnable));
    } else {
      runnable.run();
    }
  }

  public boolean isShimmerRunning() {

    return animator != null && animator.isRunning();
  }
}
