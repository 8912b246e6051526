package unnamed;

import com.dravetra.batterysaver.master.optimize.OptimizeActivity;

public class DeferredActivityTask implements Runnable{

    final OptimizeActivity activity;
    public DeferredActivityTask(OptimizeActivity optimizeActivity) {
        activity = optimizeActivity;
    }

    @Override
    public void run() {
        // Wraps the activity's result display so it can be posted to run later.
        OptimizeActivity.showResult(activity);
    }
}
