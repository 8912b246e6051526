/*
 * A runnable that, when run, dismisses the treasure-box dialog obtained from
 * DialogGift.getTreasureBoxDialog, so the dismissal can be scheduled; HomeScreensTest expects the
 * box gone by 2600 ms after the gift screen starts.
 */
package unnamed;

import com.dravetra.batterysaver.master.dialog.DialogGift;

public class TreasureBoxDismissRunnable implements Runnable {
    /**
     * Gift dialog.
     */
    final DialogGift dialog;

    /**
     * Dismisses the treasure box dialog.
     *
     * @param dialog Gift dialog.
     */
    public TreasureBoxDismissRunnable(DialogGift dialog) {
        this.dialog = dialog;
    }

    /**
     * Ends the treasure-box loading dialog; it does not show the root layout.
     */
    @Override
    public void run() {
        DialogGift.getTreasureBoxDialog(dialog).dismiss();
    }
}
