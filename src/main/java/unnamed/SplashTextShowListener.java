package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.activity.SplashActivity;

public class SplashTextShowListener extends AnimatorListenerBase {
    final SplashActivity activity;

    public SplashTextShowListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // 0 is View.VISIBLE, so the text stays hidden until this animation starts.
        SplashActivity.getSloganView(activity).setVisibility(0);
    }
}
