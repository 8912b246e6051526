/*
 * A Runnable that, when it runs, resets MainActivity's exit-pending flag through the static
 * setExitPending.
 */
package unnamed;

import com.dravetra.batterysaver.master.activity.MainActivity;

public class ExitPendingResetRunnable implements Runnable {

    final MainActivity activity;

    public ExitPendingResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only clears the activity's exit-pending flag. No battery state is read or shown here.
     */
    @Override public void run() {
        MainActivity.setExitPending(activity, false);
    }
}
