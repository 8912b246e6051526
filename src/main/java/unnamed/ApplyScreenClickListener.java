/*
 * Handles the preview dialog's apply button: it calls the dialog's select listener when one is
 * set, then always dismisses the dialog.
 */
package unnamed;

import android.view.View;

class ApplyScreenClickListener implements View.OnClickListener {
    final ModePreviewDialog dialog;

    ApplyScreenClickListener(ModePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onSelect();
        }

        dialog.dismiss();
    }
}
