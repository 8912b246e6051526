/*
 * When the animation ends, records a cooldown click event with both of the activity's event
 * loggers and then opens ScanActivity through the activity's openActivity.
 */
package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.activity.MainActivity;
import com.dravetra.batterysaver.master.cooler.ScanActivity;

public class MainCoolerAnimationListener extends AnimatorListenerBase {

    final MainActivity activity;

    public MainCoolerAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationEnd(Animator animator) {
        activity.firebaseAnalytics.logEvent("USER_CLICKS_COOLDOWN", null);
        activity.facebookLogger.logEvent("USER_CLICKS_COOLDOWN");
        activity.openActivity(ScanActivity.class);
    }
}
