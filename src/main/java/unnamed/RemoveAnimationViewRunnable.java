/*
 * Holds a ForceCleanActivity and, when run, hands it to that class's static removeAnimationView,
 * so the call can be deferred through anything that accepts a Runnable.
 */
package unnamed;

import com.dravetra.batterysaver.master.force.ForceCleanActivity;

public class RemoveAnimationViewRunnable implements Runnable {

    /**
     * Set at construction; the runnable keeps this activity reachable until it runs or is dropped.
     */
    final ForceCleanActivity activity;

    public RemoveAnimationViewRunnable(ForceCleanActivity forceCleanActivity) {
        this.activity = forceCleanActivity;
    }

    /**
     * Wraps ForceCleanActivity.removeAnimationView so the removal can be posted to a handler.
     */
    @Override
    public void run() {
        ForceCleanActivity.removeAnimationView(this.activity);
    }
}
