/*
 * Result callback for NewModeActivity that closes the activity on success; if the mode being
 * edited is the one currently saved as selected, ModeSettings.applyDefaultMode runs before the
 * activity closes.
 */
package unnamed;

import com.dravetra.batterysaver.master.mode.ModeModel;
import com.dravetra.batterysaver.master.mode.NewModeActivity;

public class ModeApplyCallback implements ModeResultListener {
    final NewModeActivity activity;

    public ModeApplyCallback(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ModeModel model) {
        if (NewModeActivity.getCurrentMode(activity).getId() == NewModeActivity.getPreference(activity).getModeSelected()) {
            ModeSettings.applyDefaultMode(activity);
        }
        activity.finish();
    }

    @Override
    public void onError(ModeModel model, Throwable error) {
    }
}
