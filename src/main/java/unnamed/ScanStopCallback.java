package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dravetra.batterysaver.master.cooler.ScanActivity;

/**
 * Class - Animation listener run when the scan animation stops.
 */

class ScanStopCallback extends AnimatorListenerAdapter {
    /**
     * Stop the scanning animation.
     */
    final ScanStopRunnable owner;

    /**
     * Animation listener.
     *
     * @param owner ScanStopRunnable
     */
    ScanStopCallback(ScanStopRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Stop playing sound and notify the activity.
        try {
            // Errors from stop or release are only logged, so openCoolDown still runs; the player
            // is unusable after release.
            owner.player.stop();
            owner.player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ScanActivity.openCoolDown(owner.activity);
    }
}
