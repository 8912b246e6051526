/*
 * Dismisses the brightness dialog without calling its listener, so no value is reported back.
 */
package unnamed;

import android.view.View;

class BrightnessCloseClickListener implements View.OnClickListener {
    final BrightnessDialog dialog;

    BrightnessCloseClickListener(BrightnessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
