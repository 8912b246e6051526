package unnamed;

import android.media.MediaPlayer;

import com.dravetra.batterysaver.master.cooler.ScanActivity;

/**
 * Holds the MediaPlayer only so the stop callback can stop and release it once the scan animation
 * ends.
 */
public class ScanStopRunnable implements Runnable {
    /**
     * Activity.
     */
    final ScanActivity activity;
    /**
     * Media player.
     */
    final MediaPlayer player;

    /**
     * Plays the scan animation to its end, then notifies.
     *
     * @param activity Activity
     * @param player   Media player
     */
    public ScanStopRunnable(ScanActivity activity, MediaPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void run() {
        // The scan plays to its end; then ScanStopCallback is notified.
        ScanActivity.getScanView(activity).startScanAnimation(new ScanStopCallback(this));
    }
}
