/*
 * Reports one app to the task's callback on the main thread; ForceStopTask posts it just before
 * opening that app's settings page.
 */
package unnamed;

class ForceStopItemRunnable implements Runnable {

    final ForceStopTask task;
    final AppItem item;

    ForceStopItemRunnable(ForceStopTask task, AppItem item) {
        this.task = task;
        this.item = item;
    }

    @Override
    public void run() {
        this.task.callback.onItemCleaned(item);
    }
}
