/*
 * On each frame, feeds the animated value modulo 120 to the dial. While the 120 phase flag holds
 * it goes to arc progress; otherwise it goes to tick offset after the stored sweep offset is
 * subtracted.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dravetra.batterysaver.master.view.yl.AnimObjPowerGaugeDialView;

public class GaugeSweepListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimObjPowerGaugeDialView dialView;
    public GaugeSweepListener(AnimObjPowerGaugeDialView dialView) {
        this.dialView=dialView;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer value = (Integer) valueAnimator.getAnimatedValue();
        if ( AnimObjPowerGaugeDialView.isPhase120(dialView))
             AnimObjPowerGaugeDialView.setArcProgress(dialView, value % 120);
        else
             AnimObjPowerGaugeDialView.setTickOffset(dialView, (value -  AnimObjPowerGaugeDialView.getSweepOffset(dialView)) % 120);

    }
}
