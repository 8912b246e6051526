/*
 * Posted by ForceStopTask when its wait is interrupted, to report the end of the scan to the
 * task's callback.
 */
package unnamed;

class ForceStopCancelRunnable implements Runnable {

    final ForceStopTask task;

    ForceStopCancelRunnable(ForceStopTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.callback.onScanEnd();
    }
}
