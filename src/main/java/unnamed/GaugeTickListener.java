/*
 * On each frame, writes the animated value modulo 100 to the dial's sweep offset while the 100
 * phase flag holds; otherwise it sets the start index relative to that offset.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dravetra.batterysaver.master.view.yl.AnimObjPowerGaugeDialView;

public class GaugeTickListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimObjPowerGaugeDialView dialView;
    public GaugeTickListener(AnimObjPowerGaugeDialView dialView) {
        this.dialView=dialView;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer value = (Integer) valueAnimator.getAnimatedValue();
        if ( AnimObjPowerGaugeDialView.isPhase100(dialView))
             AnimObjPowerGaugeDialView.setSweepOffset(dialView, value % 100);
        else
             AnimObjPowerGaugeDialView.setStartIndex(dialView, (value -  AnimObjPowerGaugeDialView.getSweepOffset(dialView)) % 100);
    }
}
