/*
 * Runs on the UI thread for each worker step and copies the activity's tick into the scan progress
 * view. It reads the tick when it runs, so it can show a later value than the one current when it
 * was posted.
 */
package unnamed;

import com.dravetra.batterysaver.master.cooler.CoolDownActivity;

class CoolDownUiUpdateRunnable implements Runnable {
    final CoolDownProgressRunnable parent;

    CoolDownUiUpdateRunnable(CoolDownProgressRunnable progressRunnable) {
        parent = progressRunnable;
    }

    @Override
    public void run() {
        parent.activity.mProgressView.setProgress(CoolDownActivity.getTick(parent.activity));
    }
}
