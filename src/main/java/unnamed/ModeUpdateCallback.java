/*
 * Result callback after a mode edit is saved from NewModeActivity. On success it logs a debug
 * line, passes the model to updateSelectedMode and closes the activity; on failure it keeps the
 * screen open and shows the update_mode_error string.
 */
package unnamed;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.mode.ModeModel;
import com.dravetra.batterysaver.master.mode.NewModeActivity;

public class ModeUpdateCallback implements ModeResultListener {
    final NewModeActivity activity;

    public ModeUpdateCallback(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ModeModel model) {
        DebugLogger.log("onSuccess...!");
        NewModeActivity.updateSelectedMode(activity, model);
        activity.finish();
    }

    @Override
    public void onError(ModeModel model, Throwable error) {
        NewModeActivity.showToastText(activity,
                activity.getString(R.string.update_mode_error));
    }
}
