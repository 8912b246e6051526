package unnamed;

import com.dravetra.batterysaver.master.force.ForceCleanActivity;

public class ForceCleanRefreshRunnable implements Runnable {

    final ForceCleanActivity activity;

    public ForceCleanRefreshRunnable(ForceCleanActivity forceCleanActivity) {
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
