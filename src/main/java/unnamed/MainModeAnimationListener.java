/*
 * When the animation ends, records a mode click event with both of the activity's event loggers
 * and then opens ModeActivity through the activity's openActivity.
 */
package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.activity.MainActivity;
import com.dravetra.batterysaver.master.mode.ModeActivity;

public class MainModeAnimationListener extends AnimatorListenerBase {

    final MainActivity activity;

    public MainModeAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationEnd(Animator animator) {
        activity.firebaseAnalytics.logEvent("USER_CLICKS_MODE", null);
        activity.facebookLogger.logEvent("USER_CLICKS_MODE");
        activity.openActivity(ModeActivity.class);
    }
}
