package unnamed;

/**
 * Class - dismiss dialog runnable.
 */
class DismissDialogRunnable implements Runnable {
    /**
     * Dialog.
     */
    final BaseDialog owner;

    /**
     * Dismiss dialog runnable defined.
     *
     * @param owner Dialog.
     */
    DismissDialogRunnable(BaseDialog owner) {
        this.owner = owner;
    }

    /**
     * The dialog is created lazily on first show, so dismissing before that does nothing.
     */
    @Override
    public void run() {
        //Dismiss dialog.
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }
}
