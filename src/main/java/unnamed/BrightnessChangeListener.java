/*
 * Receives a brightness chosen in the brightness dialog, hands it to NewModeActivity.setBrightness
 * and shows it as a percentage in the activity's screen value text.
 */
package unnamed;

import com.dravetra.batterysaver.master.mode.NewModeActivity;

public class BrightnessChangeListener implements BrightnessListener {
    final NewModeActivity activity;

    public BrightnessChangeListener(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBrightnessChanged(int brightness) {
        NewModeActivity.setBrightness(activity, brightness);
        activity.textScreenValue.setText(ModeSettings.formatBrightnessPercent(brightness));
    }
}
