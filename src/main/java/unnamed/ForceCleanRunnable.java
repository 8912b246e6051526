/*
 * When run, starts the ForceCleanActivity's clean task and passes the activity itself to start;
 * the task is looked up at run time, not at construction.
 */
package unnamed;

import com.dravetra.batterysaver.master.force.ForceCleanActivity;

public class ForceCleanRunnable implements Runnable {

    final ForceCleanActivity activity;

    public ForceCleanRunnable(ForceCleanActivity forceCleanActivity) {
        this.activity = forceCleanActivity;
    }

    @Override
    public void run() {
        ForceCleanActivity.getCleanTask(this.activity).start(this.activity);
    }
}
