/*
 * Posted to the UI thread once the progress worker's tick reaches exactly 100. It asks
 * CoolDownActivity to show the completed state for the worker's activity.
 */
package unnamed;

import com.dravetra.batterysaver.master.cooler.CoolDownActivity;

class CoolDownDoneRunnable implements Runnable {
    final CoolDownProgressRunnable parent;

    CoolDownDoneRunnable(CoolDownProgressRunnable progressRunnable) {
        parent = progressRunnable;
    }

    @Override
    public void run() {
        CoolDownActivity.showComplete(parent.activity);
    }
}
