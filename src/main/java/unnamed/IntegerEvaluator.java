package unnamed;

import android.animation.TypeEvaluator;

import com.dravetra.batterysaver.master.view.PowerBoostAppAnimation;

public class IntegerEvaluator implements TypeEvaluator {
  final PowerBoostAppAnimation animation;
  public IntegerEvaluator(PowerBoostAppAnimation animation) {
    this.animation = animation;
  }

  public Integer evaluateInteger(float fraction, Integer startValue, Integer endValue) {

    int start = startValue;
    int end = endValue;
    // Adds the rounded (end - start) * fraction to start: 40 to 100 at fraction 0.25 gives 55. Null
    // boundaries throw on unboxing.
    int step = Math.round((end - start) * fraction);
    return start + step;
  }

  public Object evaluate(float fraction, Object startValue, Object endValue) {
    return evaluateInteger(fraction, (Integer) startValue, (Integer) endValue);
  }

}
