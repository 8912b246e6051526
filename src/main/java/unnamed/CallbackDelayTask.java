/*
 * Runnable that ScanAnimationListener posts one second after the scan animation ends; it tells the
 * listener's step that it has finished.
 */
package unnamed;

class CallbackDelayTask implements Runnable {
    final ScanAnimationListener listener;

    CallbackDelayTask(ScanAnimationListener scanListener) {
        listener = scanListener;
    }

    @Override
    public void run() {
        listener.callback.onFinished();
    }
}
