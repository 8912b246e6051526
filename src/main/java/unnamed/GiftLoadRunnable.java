package unnamed;

import com.dravetra.batterysaver.master.dialog.DialogGift;

public class GiftLoadRunnable implements Runnable {
    /**
     * Gift dialog.
     */
    final DialogGift dialog;

    /**
     * Load Ads for gift dialog.
     *
     * @param dialog Gift dialog.
     */
    public GiftLoadRunnable(DialogGift dialog) {
        this.dialog = dialog;
    }

    /**
     * Ends the treasure-box loading dialog; it does not show the root layout.
     */
    @Override
    public void run() {
        DialogGift.getGiftTimer(dialog).dismiss();
    }
}
