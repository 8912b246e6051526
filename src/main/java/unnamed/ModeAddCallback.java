/*
 * Result callback used when a new mode is added from NewModeActivity: on success it closes the
 * activity, and on failure it keeps the activity open and shows the add_mode_error string as a
 * toast.
 */
package unnamed;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.mode.ModeModel;
import com.dravetra.batterysaver.master.mode.NewModeActivity;

public class ModeAddCallback implements ModeResultListener {
    final NewModeActivity activity;

    public ModeAddCallback(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ModeModel model) {
        activity.finish();
    }

    @Override
    public void onError(ModeModel model, Throwable error) {
        NewModeActivity.showToastMessage(activity,
                activity.getString(R.string.add_mode_error));
    }
}
