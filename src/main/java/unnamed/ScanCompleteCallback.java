/*
 * When the completion mark's animation finishes, hides the time layout and fades the mark out over
 * 200 ms. ResultRevealListener then reveals the results.
 */
package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.optimize.OptimizeActivity;

public class ScanCompleteCallback implements CompleteMarkListener {

    final OptimizeActivity activity;

    public ScanCompleteCallback(OptimizeActivity optimizeActivity) {
        activity = optimizeActivity;
    }

    @Override
    public void onAnimationFinished() {

        activity.mTimeLayout.setVisibility(View.GONE);
        AnimationHelper.animateScaleFadeOut(activity.mScanCompletedView, 200L, new ResultRevealListener(this));
    }

}
