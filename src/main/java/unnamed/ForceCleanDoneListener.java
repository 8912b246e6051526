/*
 * When onFinish is called, cancels the task held by the given ForceCleanActivity, fetching it
 * through the activity's static getCleanTask accessor at that moment.
 */
package unnamed;

import com.dravetra.batterysaver.master.force.ForceCleanActivity;

public class ForceCleanDoneListener implements ForceCleanDoneCallback {

    final ForceCleanActivity activity;

    public ForceCleanDoneListener(ForceCleanActivity forceCleanActivity) {
        this.activity = forceCleanActivity;
    }

    @Override
    public void onFinish() {
        ForceCleanActivity.getCleanTask(this.activity).cancel();
    }
}
