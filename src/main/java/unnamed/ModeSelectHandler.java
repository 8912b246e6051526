/*
 * Applies a mode the user confirmed in the preview dialog: it saves the mode as selected, applies
 * its settings, redraws the list and logs the choice to two analytics loggers.
 */
package unnamed;

import android.os.Bundle;

import com.dravetra.batterysaver.master.mode.ModeActivity;
import com.dravetra.batterysaver.master.mode.ModeModel;

public class ModeSelectHandler implements ModeSelectListener {
    final ModeActivity activity;
    final ModeModel model;

    public ModeSelectHandler(ModeActivity activity, ModeModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onSelect() {
        // Without the right to write system settings the mode can't be applied: that right is
        // asked for first, as the saver does.
        if (!PermissionHelper.canWriteSettings(activity)) {
            activity.startActivity(PermissionHelper.getWriteSettingsIntent());
            return;
        }
        // The id is saved before notifyDataSetChanged so that the redrawn rows, which compare
        // against the saved id, move the check mark to this mode.
        ModeActivity.getPreference(activity).setModeSelected(model.getId());
        ModeSettings.applyMode(activity, model);
        ModeActivity.getModeAdapter(activity).notifyDataSetChanged();

        Bundle b = new Bundle();
        b.putString("MODE_NAME", model.getTitle());
        ModeActivity.getFirebaseAnalytics(activity).logEvent("USER_SELECT_MODE", b);
        ModeActivity.getAppEventsLogger(activity).logEvent("USER_SELECT_MODE");
    }
}
