package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Class - Show dialog runnable.
 */
class ShowDialogRunnable implements Runnable {
    /**
     * Dialog.
     */
    final BaseDialog owner;
    /**
     * True if allow canceled on touch outside.
     */
    final boolean cancelOnTouchOutside;

    /**
     * Show dialog runnable defined.
     *
     * @param owner                Dialog.
     * @param cancelOnTouchOutside True if allow canceled on touch outside.
     */
    ShowDialogRunnable(BaseDialog owner, boolean cancelOnTouchOutside) {
        this.owner = owner;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    @Override
    public void run() {
        // set content view
        owner.builder.setView(owner.createView());

        // create dialog once
        if (owner.dialog == null) {
            // The dialog is built only once, so cancelOnTouchOutside and isCancelable from the
            // first show stay in effect for later show calls.
            owner.dialog = owner.builder.create();
            owner.dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            owner.dialog.setCancelable(owner.isCancelable());
        }
        // make transparent background
        owner.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs on the activity's UI thread, posted by BaseDialog.show.
        owner.dialog.show();

    }
}
