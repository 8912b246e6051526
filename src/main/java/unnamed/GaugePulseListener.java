/*
 * On each animator frame, sets the dial's progress from the animated integer modulo 100 and fades
 * the gauge alpha up and then down across the duration.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dravetra.batterysaver.master.view.yl.AnimObjPowerGaugeDialView;

public class GaugePulseListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimObjPowerGaugeDialView dialView;
    final int duration;
    public GaugePulseListener(AnimObjPowerGaugeDialView dialView,int duration) {
        this.dialView=dialView;
        this.duration=duration;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer value = (Integer) valueAnimator.getAnimatedValue();
           // Progress wraps every 100 units: a value of 250 gives 250 % 100 = 50, then 50 / 100 =
           // 0.5.
           AnimObjPowerGaugeDialView.setProgress(dialView, value % 100.0F / 100.0F);
        // rises from 0 to 1 over the first half of the duration, then falls back to 0
        if (value <= duration / 2) {
           // With duration 1000, a value of 250 gives an alpha of 250 / 500 = 0.5; the
           // half-duration divisor uses integer division.
           AnimObjPowerGaugeDialView.setGaugeAlpha(dialView, (float) value / (duration / 2));
        } else {
           // With duration 1000, a value of 750 gives an alpha of 1 - 250 / 500 = 0.5.
           AnimObjPowerGaugeDialView.setGaugeAlpha(dialView, 1 - (float) (value - duration / 2) / (duration / 2));
        }
    }
}
