/*
 * Runnable that, when run, starts the item animations of the result activity's mResultLayout. That
 * field must already be bound, or the call fails on null.
 */
package unnamed;

import com.dravetra.batterysaver.master.activity.SmartSaverResultActivity;

public class ResultLayoutRunnable implements Runnable {
    final SmartSaverResultActivity activity;

    public ResultLayoutRunnable(SmartSaverResultActivity smartSaverResultActivity) {
        activity = smartSaverResultActivity;
    }

    @Override
    public void run() {
        activity.mResultLayout.animateItems();
    }
}
