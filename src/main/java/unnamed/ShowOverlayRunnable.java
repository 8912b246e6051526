/*
 * Defers ForceActivity's static showOverlayWindow call: the runnable keeps the activity it was
 * built with and passes it on when run.
 */
package unnamed;

import com.dravetra.batterysaver.master.force.ForceActivity;

public class ShowOverlayRunnable implements Runnable {

    /**
     * Fixed at construction; the same activity is used on every run.
     */
    final ForceActivity activity;

    public ShowOverlayRunnable(ForceActivity forceActivity) {
        this.activity = forceActivity;
    }

    /**
     * Wraps ForceActivity.showOverlayWindow so the overlay can be posted to a handler.
     */
    @Override
    public void run() {
        ForceActivity.showOverlayWindow(activity);
    }
}
