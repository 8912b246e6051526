package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.activity.SplashActivity;

public class SplashEndListener extends AnimatorListenerBase {
    final SplashActivity activity;

    public SplashEndListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The splash finishes only once the policy is agreed and Start has not already opened home.
        // Otherwise this end event does nothing.
        if (SplashActivity.getSettings(activity).isPolicyAgree() && !activity.isFinishing()) {
            SplashActivity.openMain(activity);
        }
    }
}
