/*
 * Handles the brightness dialog's apply button: it passes the dialog's current brightness (the
 * last seek value, on the 0–255 scale) to the listener when one is set, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

class BrightnessApplyClickListener implements View.OnClickListener {
    final BrightnessDialog dialog;

    BrightnessApplyClickListener(BrightnessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onBrightnessChanged(dialog.brightness);
        }

        dialog.dismiss();
    }
}
