/*
 * When the scan animation ends, stores the current time as the time-optimize moment in the
 * activity's config, then calls OptimizeActivity.onScanEnd.
 */
package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.optimize.OptimizeActivity;

public class ScanEndAnimationListener extends AnimatorListenerBase {
    final OptimizeActivity activity;

    public ScanEndAnimationListener(OptimizeActivity optimizeActivity) {
        activity = optimizeActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        OptimizeActivity.getConfig(activity).setCurrentTimeOptimize(System.currentTimeMillis());
        OptimizeActivity.onScanEnd(activity);
    }

}
