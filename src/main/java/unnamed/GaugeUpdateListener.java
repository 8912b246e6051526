/*
 * Copies each animated value onto the animation's gauge view. The cast requires the ValueAnimator
 * to produce Integer values, as one built with ofInt does.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dravetra.batterysaver.master.view.PowerBoostAppAnimation;

public class GaugeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final PowerBoostAppAnimation animation;
  public GaugeUpdateListener(PowerBoostAppAnimation animation) {
    this.animation = animation;
  }

  public void onAnimationUpdate(ValueAnimator animator) {
    this.animation.mGauge.setValue((Integer) animator.getAnimatedValue());
  }

}
