package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.dialog.DialogGift;

public class GiftRootShowRunnable implements Runnable {
    /**
     * Gift dialog.
     */
    final DialogGift dialog;

    /**
     * Set gift dialog visible.
     *
     * @param dialog Gift dialog.
     */
    public GiftRootShowRunnable(DialogGift dialog) {
        this.dialog = dialog;
    }

    /**
     * Requires DialogGiftBinder to have bound rootLayout; unbind sets it back to null.
     */
    @Override
    public void run() {
        // show root layout
        dialog.rootLayout.setVisibility(View.VISIBLE);
    }
}
