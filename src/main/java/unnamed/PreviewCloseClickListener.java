/*
 * Closes the mode preview dialog without calling its select listener, so the mode is not applied.
 */
package unnamed;

import android.view.View;

class PreviewCloseClickListener implements View.OnClickListener {
    final ModePreviewDialog dialog;

    PreviewCloseClickListener(ModePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
