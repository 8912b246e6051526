/*
 * When an animation ends, scrolls the app grid by one icon plus its padding over 300 ms. It then
 * posts AnimationEndDelayTask to play the apps animation again with the same step.
 */
package unnamed;

import android.view.animation.Animation;

import com.dravetra.batterysaver.master.optimize.OptimizeAppView;

public class OptimizeAnimationEndListener implements Animation.AnimationListener {

    OptimizeAppView view;
    AnimationStep callback;

    public OptimizeAnimationEndListener(OptimizeAppView view, AnimationStep step) {
        this.view = view;
        callback = step;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.appGrid.smoothScrollBy(view.iconSize + view.iconPadding, 300);
        // The 300 ms delay matches the scroll duration, so the next pass starts only after the
        // scroll has had time to finish.
        view.appGrid.postDelayed(new AnimationEndDelayTask(this), 300);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
