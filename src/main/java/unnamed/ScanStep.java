package unnamed;

import com.dravetra.batterysaver.master.optimize.OptimizeActivity;
import com.dravetra.batterysaver.master.optimize.OptimizeAppView;

public class ScanStep extends AnimationStep {
    private OptimizeActivity activity;

    public ScanStep(OptimizeActivity activity, OptimizeAppView view) {
        super(view);
        this.activity = activity;
    }

    /**
     * Nothing to reset.
     */
    @Override
    public void onReset() {

    }

    @Override
    public void onFinished() {
        // Finishing the step tells the activity the app grid has come in.
        activity.onAppGridShown();
    }
}
