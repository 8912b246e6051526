/*
 * Attached to a splash animation, this listener makes the activity's icon view visible in
 * onAnimationStart, reaching it through SplashActivity.getIconView. The other callbacks are left
 * to AnimatorListenerBase.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.dravetra.batterysaver.master.activity.SplashActivity;

public class SplashLogoShowListener extends AnimatorListenerBase {
    final SplashActivity activity;

    public SplashLogoShowListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The logo stays hidden until this animation starts.
        SplashActivity.getIconView(activity).setVisibility(View.VISIBLE);
    }
}
