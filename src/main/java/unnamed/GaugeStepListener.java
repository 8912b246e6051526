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
        Integer var = (Integer) valueAnimator.getAnimatedValue();
        // In mode 1 with a positive level the index counts down. With a step count of 5, values 0,
        // 1 and 2 give 4, 3 and 2.
        if ( AnimObjPowerGaugeDialView.getStepMode(dialView) == 1 &&  AnimObjPowerGaugeDialView.getStepLevel(dialView) > 0)
             AnimObjPowerGaugeDialView.setStepIndex(dialView, AnimObjPowerGaugeDialView.getStepCount(dialView) - (var %  AnimObjPowerGaugeDialView.getStepCount(dialView) + 1));
        else if ( AnimObjPowerGaugeDialView.getStepMode(dialView) == 1 &&  AnimObjPowerGaugeDialView.getStepLevel(dialView) <= 0) {
             AnimObjPowerGaugeDialView.setStepState(dialView, 0);
        } else if ( AnimObjPowerGaugeDialView.getStepMode(dialView) == 0 &&  !(AnimObjPowerGaugeDialView.getStepLevel(dialView) >= target)) {
            // In mode 0 below the target the index counts up from 1. It returns to 0 on the last
            // value before the target.
            if (var == target - 1)
                 AnimObjPowerGaugeDialView.setStepIndex(dialView, 0);
            else
                 AnimObjPowerGaugeDialView.setStepIndex(dialView, var %  AnimObjPowerGaugeDialView.getStepCount(dialView) + 1);
        } else if ( AnimObjPowerGaugeDialView.getStepMode(dialView) == 0 &&  AnimObjPowerGaugeDialView.getStepLevel(dialView) > target) {
             // This branch runs only when the level is above the target. In mode 0, a level equal
             // to the target matches no branch.
             AnimObjPowerGaugeDialView.setStepState(dialView, 1);
            if ( AnimObjPowerGaugeDialView.getStepLevel(dialView) > target)
                 AnimObjPowerGaugeDialView.setStepIndex(dialView,  AnimObjPowerGaugeDialView.getStepCount(dialView));
        }

    }
}
