/*
 * A package-private runnable that, when run, reaches through its RateClickListener to that
 * listener's dialog and shows the dialog's rateHelper.
 */
package unnamed;

class ShowRatingGuideRunnable implements Runnable {
    /**
     * Click listener.
     */
    final RateClickListener owner;

    /**
     * Post delayed a process to show rating guide.
     *
     * @param owner Click listener.
     */
    ShowRatingGuideRunnable(RateClickListener owner) {
        this.owner = owner;
    }

    /**
     * Runs 700 ms after the click, separate from the dialog's dismissal.
     */
    @Override
    public void run() {
        // Show rating guide.
        owner.dialog.rateHelper.show();
    }
}
