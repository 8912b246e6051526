/*
 * Passes a row choice in the timeout dialog on to the dialog's listener, when one is set, and then
 * dismisses the dialog.
 */
package unnamed;

class TimeoutSelectListener implements TimeoutListener {
    final ScreenTimeoutDialog dialog;

    TimeoutSelectListener(ScreenTimeoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTimeoutChanged(int timeout) {
        if (dialog.listener != null) {
            dialog.listener.onTimeoutChanged(timeout);
        }

        dialog.dismiss();
    }
}
