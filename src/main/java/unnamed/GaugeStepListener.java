/*
 * Steps the dial's process value on each frame through a two-state cycle kept in the view's
 * animation state. State 0 counts process up from the animated value; state 1 counts it down from
 * the last process. The branches switch state when process reaches zero or passes target.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dravetra.batterysaver.master.view.yl.AnimObjPowerGaugeDialView;

public class GaugeStepListener implements ValueAnimator.AnimatorUpdateListener {
    final float target;
    final AnimObjPowerGaugeDialView dialView;
    public GaugeStepListener(AnimObjPowerGaugeDialView dialView, float target) {
        this.dialView=dialView;
        this.target=target;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer value = (Integer) valueAnimator.getAnimatedValue();
        // Counting down: with last process 50 and value 12, process becomes 50 - (12 + 1) = 37.
        if ( AnimObjPowerGaugeDialView.getAnimationState(dialView) == 1 &&  AnimObjPowerGaugeDialView.getProcess(dialView) > 0)
             AnimObjPowerGaugeDialView.setProcess(dialView, AnimObjPowerGaugeDialView.getLastProcess(dialView) - (value %  AnimObjPowerGaugeDialView.getLastProcess(dialView) + 1));
        else if ( AnimObjPowerGaugeDialView.getAnimationState(dialView) == 1 &&  AnimObjPowerGaugeDialView.getProcess(dialView) <= 0) {
             AnimObjPowerGaugeDialView.setAnimationState(dialView, 0);
        } else if ( AnimObjPowerGaugeDialView.getAnimationState(dialView) == 0 &&  !(AnimObjPowerGaugeDialView.getProcess(dialView) >= target)) {
            // Counting up: value target - 1 resets process to 0. Otherwise, last process 50 and
            // value 12 give 12 % 50 + 1 = 13.
            if (value == target - 1)
                 AnimObjPowerGaugeDialView.setProcess(dialView, 0);
            else
                 AnimObjPowerGaugeDialView.setProcess(dialView, value %  AnimObjPowerGaugeDialView.getLastProcess(dialView) + 1);
        } else if ( AnimObjPowerGaugeDialView.getAnimationState(dialView) == 0 &&  AnimObjPowerGaugeDialView.getProcess(dialView) > target) {
             // A process exactly equal to target in state 0 matches none of the four branches, so
             // that frame leaves state and process unchanged.
             AnimObjPowerGaugeDialView.setAnimationState(dialView, 1);
            if ( AnimObjPowerGaugeDialView.getProcess(dialView) > target)
                 AnimObjPowerGaugeDialView.setProcess(dialView,  AnimObjPowerGaugeDialView.getLastProcess(dialView));
        }

    }
}
