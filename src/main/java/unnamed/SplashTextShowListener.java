/*
 * Attached to a splash animation, this listener makes the activity's slogan view visible in
 * onAnimationStart, reaching it through SplashActivity.getSloganView. The other callbacks are left
 * to AnimatorListenerBase.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.dravetra.batterysaver.master.activity.SplashActivity;

public class SplashTextShowListener extends AnimatorListenerBase {
    final SplashActivity activity;

    public SplashTextShowListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The text stays hidden until this animation starts.
        SplashActivity.getSloganView(activity).setVisibility(View.VISIBLE);
    }
}
