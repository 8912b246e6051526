package unnamed;

import android.view.animation.Animation;

import com.dravetra.batterysaver.master.optimize.OptimizeAppView;

public class ScanAnimationListener implements Animation.AnimationListener {

    final OptimizeAppView view;
    final AnimationStep callback;

    public ScanAnimationListener(OptimizeAppView v, AnimationStep callback) {
        view = v;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation e) {
    }

    @Override
    public void onAnimationEnd(Animation e) {
        // Finishes the step one second after the animation ends, posted on the grid view.
        view.appGrid.postDelayed(new CallbackDelayTask(this), 1000L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
