package unnamed;

import com.dravetra.batterysaver.master.force.ForceCleanActivity;

public class ForceCleanCallback implements ForceStopCallback {

    final ForceCleanActivity activity;

    public ForceCleanCallback(ForceCleanActivity forceCleanActivity) {
        activity = forceCleanActivity;
    }

    @Override
    public void onScanStart() {
        ForceCleanActivity.openResultAndFinish(activity);
    }

    /**
     * Counts one more cleaned app and adds its memory size to the freed total. Nothing is shown
     * until onScanStart or onScanEnd opens the result and finishes.
     */
    @Override
    public void onItemCleaned(AppItem runningApp) {
        ForceCleanActivity.setCleanedCount(activity, ForceCleanActivity.getCleanedCount(activity) + 1);
        ForceCleanActivity.setFreedMemory(activity, ForceCleanActivity.getFreedMemory(activity) + runningApp.getMemorySize());
    }

    @Override
    public void onScanEnd() {
        ForceCleanActivity.openResultAndFinish(activity);
    }
}
