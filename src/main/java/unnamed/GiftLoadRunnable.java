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
     * Only starts the ad load; it does not show the dialog or its root layout.
     */
    @Override
    public void run() {
        // load ads
        DialogGift.getAdLoader(dialog).loadAds();
    }
}
