/*
 * Calls show(false) on the ConfigDialog that owns the fetch listener; it runs on that dialog's
 * handler thread.
 */
package unnamed;

class ShowUpdateRunnable implements Runnable {

    final ConfigFetchListener owner;

    ShowUpdateRunnable(ConfigFetchListener fetchListener) {
        owner = fetchListener;
    }

    @Override
    public void run() {
        owner.owner.show(false);
    }
}
