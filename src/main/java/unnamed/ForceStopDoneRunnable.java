/*
 * Posted by ForceStopTask when it finds its interrupt flag set between apps, to report the end of
 * the scan.
 */
package unnamed;

class ForceStopDoneRunnable implements Runnable {

    final ForceStopTask task;

    ForceStopDoneRunnable(ForceStopTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Does nothing if ForceStopFinishRunnable has already cleared the callback.
        if (this.task.callback != null) {
            this.task.callback.onScanEnd();
        }
    }
}
