/*
 * Waits one second after the scan animation ends, then calls the step's onFinished through a
 * CallbackDelayTask posted on the app grid. Start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.dravetra.batterysaver.master.optimize.OptimizeAppView;

public class ScanAnimationListener implements Animation.AnimationListener {

    final OptimizeAppView view;
    final AnimationStep callback;

    public ScanAnimationListener(OptimizeAppView view, AnimationStep callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.appGrid.postDelayed(new CallbackDelayTask(this), 1000L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
