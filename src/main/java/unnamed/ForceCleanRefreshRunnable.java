package unnamed;

import com.dravetra.batterysaver.master.force.ForceCleanActivity;

public class ForceCleanRefreshRunnable implements Runnable {

    final ForceCleanActivity activity;

    public ForceCleanRefreshRunnable(ForceCleanActivity forceCleanActivity) {
        this.activity = forceCleanActivity;
    }

    /**
     * Wraps ForceCleanActivity.refreshScreen so the redraw can be posted to a handler.
     */
    @Override
    public void run() {
        ForceCleanActivity.refreshScreen(this.activity);
    }
}
