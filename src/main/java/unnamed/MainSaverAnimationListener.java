/*
 * When the animation ends, records a smart saver click event with both of the activity's event
 * loggers and then opens ForceActivity through the activity's openActivity.
 */
package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.activity.MainActivity;
import com.dravetra.batterysaver.master.force.ForceActivity;

public class MainSaverAnimationListener extends AnimatorListenerBase {

    final MainActivity activity;

    public MainSaverAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationEnd(Animator animator) {
        activity.firebaseAnalytics.logEvent("USER_CLICKS_SMART_SAVER", null);
        activity.facebookLogger.logEvent("USER_CLICKS_SMART_SAVER");
        activity.openActivity(ForceActivity.class);
    }
}
