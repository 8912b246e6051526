/*
 * Posted once ForceStopTask has gone through every app in its list.
 */
package unnamed;

class ForceStopFinishRunnable implements Runnable {

    final ForceStopTask task;

    ForceStopFinishRunnable(ForceStopTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.callback.onScanEnd();
        // Clearing the callback turns any later ForceStopDoneRunnable into a no-op.
        this.task.callback = null;
    }
}
