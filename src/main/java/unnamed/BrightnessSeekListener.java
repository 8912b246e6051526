/*
 * Tracks seek bar drags in the brightness dialog, storing the value in the dialog, moving the
 * label and previewing the brightness on the window.
 */
package unnamed;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BrightnessDialog dialog;

    BrightnessSeekListener(BrightnessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // A drag to 0 is stored and applied as 2, while the bar itself still shows 0; changes
            // made by setProgress in code arrive with fromUser false and are ignored.
            if (progress == 0) {
                progress = 2;//不允许值为0
            }

            dialog.brightness = progress;
            dialog.updateProgress(dialog.brightness);
            dialog.applyBrightness(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
