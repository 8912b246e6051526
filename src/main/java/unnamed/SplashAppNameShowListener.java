package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.activity.SplashActivity;

public class SplashAppNameShowListener extends AnimatorListenerBase {
    final SplashActivity activity;

    public SplashAppNameShowListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // 0 is View.VISIBLE, so the app name stays hidden until this animation starts.
        SplashActivity.getAppNameView(activity).setVisibility(0);
    }
}
