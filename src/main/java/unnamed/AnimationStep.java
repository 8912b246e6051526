/*
 * Base for one step of the apps animation: dispatch hands the step to its view's
 * playAppsAnimation, and subclasses supply onReset and onFinished.
 */
package unnamed;

import com.dravetra.batterysaver.master.optimize.OptimizeAppView;

public abstract class AnimationStep {
    private OptimizeAppView view;

    public void dispatch() {
        view.playAppsAnimation(this);
    }

    public abstract void onReset();

    public abstract void onFinished();

    public AnimationStep(OptimizeAppView view) {
        this.view = view;
    }
}
