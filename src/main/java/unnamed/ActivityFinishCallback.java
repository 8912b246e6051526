package unnamed;

import com.dravetra.batterysaver.master.optimize.OptimizeActivity;

public class ActivityFinishCallback implements AnimationsEndListener {

    final OptimizeActivity activity;


    public ActivityFinishCallback(OptimizeActivity optimizeActivity) {
        activity = optimizeActivity;
    }


    @Override
    public void onFinish() {
        // Finishing is left entirely to the activity's exit handling.
        activity.onExit();

    }
}
