/*
 * Connects the end of the gauge scan animations to OptimizeActivity by calling its onGaugeScanEnd.
 */
package unnamed;

import com.dravetra.batterysaver.master.optimize.OptimizeActivity;

public class GaugeScanEndCallback implements AnimationsEndListener {

    final OptimizeActivity activity;


    public GaugeScanEndCallback(OptimizeActivity optimizeActivity) {
        activity = optimizeActivity;
    }


    @Override
    public void onFinish() {
        // The gauge scan has ended; the activity works out the gained time.
        activity.onGaugeScanEnd();

    }
}
