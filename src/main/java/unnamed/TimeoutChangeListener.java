/*
 * Receives the timeout chosen in the timeout dialog, hands it to NewModeActivity.setTimeout and
 * shows its label in the activity's timeout text.
 */
package unnamed;

import com.dravetra.batterysaver.master.mode.NewModeActivity;

public class TimeoutChangeListener implements TimeoutListener {
    final NewModeActivity activity;

    public TimeoutChangeListener(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeoutChanged(int timeout) {
        NewModeActivity.setTimeout(activity, timeout);
        activity.textScreenTimeoutValue.setText(ModeSettings.getScreenTimeoutLabel(activity, timeout));
    }
}
