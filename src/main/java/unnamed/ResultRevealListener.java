/*
 * Runs when the completion mark's fade-out ends. It hides the mark, shows the result layout, fills
 * in its header, notice and rate title, and then starts the layout's item animation.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.optimize.OptimizeActivity;

class ResultRevealListener extends AnimatorListenerBase {
    final ScanCompleteCallback owner;

    ResultRevealListener(ScanCompleteCallback callback) {
        owner = callback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.activity.mScanCompletedView.setVisibility(View.GONE);
        owner.activity.mResultLayout.setVisibility(View.VISIBLE);
        // After a recent scan, the header, notice and rate text all show the remaining time. Otherwise
        // they show the extended time.
        if (OptimizeActivity.isScannedRecently(owner.activity)) {
            owner.activity.mResultLayout.setHeaderTitle(owner.activity.getString(R.string.time_left));
            // The remaining time is fetched twice, once for the notice and once inside the
            // formatted rate title.
            owner.activity.mResultLayout.setNotice(OptimizeActivity.getTimeLeft(owner.activity).toString());
            owner.activity.mResultLayout.setRateTitle(owner.activity.getString(R.string.optimize_time_left,
                    OptimizeActivity.getTimeLeft(owner.activity).toString()));
        } else {
            // Extended seconds become whole minutes by integer division, so 150 seconds shows as
            // 2.
            int extendedSeconds = OptimizeActivity.getExtendedSeconds(owner.activity);
            String result = owner.activity.getString(R.string.battery_increase_rate, String.valueOf(extendedSeconds /60));
            owner.activity.mResultLayout.setHeaderTitle(owner.activity.getString(R.string.great));
            owner.activity.mResultLayout.setNotice(result);
            owner.activity.mResultLayout.setRateTitle(result);
        }
        // The item animation starts only after every text is set and the layout is visible.
        owner.activity.mResultLayout.animateItems();
    }
}
