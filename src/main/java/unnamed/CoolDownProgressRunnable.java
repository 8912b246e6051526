/*
 * A worker loop that sleeps between steps, so it belongs on a background thread. It counts the
 * activity's tick up to 100. Each step increments the tick and posts a CoolDownUiUpdateRunnable to
 * the UI thread. When the tick stops at exactly 100, it posts a CoolDownDoneRunnable.
 */
package unnamed;

import com.dravetra.batterysaver.master.cooler.CoolDownActivity;

public class CoolDownProgressRunnable implements Runnable {
    final CoolDownActivity activity;

    public CoolDownProgressRunnable(CoolDownActivity coolDownActivity) {
        activity = coolDownActivity;
    }

    @Override
    public void run() {
        try {
            while (CoolDownActivity.getTick(activity) < 100) {
                CoolDownActivity.incrementTick(activity);
                activity.runOnUiThread(new CoolDownUiUpdateRunnable(this));
                // Slow down briefly around the middle of the progress
                if (CoolDownActivity.getTick(activity) >= 50 && CoolDownActivity.getTick(activity) <= 55) {
                    // Ticks 50 to 55 each wait 200 ms instead of 50 ms. Starting from 0, a full
                    // run takes 94 × 50 + 6 × 200 = 5900 ms.
                    Thread.sleep(200L);
                } else {
                    Thread.sleep(50L);
                }
            }
            // If the tick was already above 100, the loop never runs, and this check then skips
            // the done step.
            if (CoolDownActivity.getTick(activity) == 100) {
                activity.runOnUiThread(new CoolDownDoneRunnable(this));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
