/*
 * An animator listener for the splash screen that makes the activity's app-name view visible as
 * its animation begins; every other callback is whatever AnimatorListenerBase defines.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.dravetra.batterysaver.master.activity.SplashActivity;

public class SplashAppNameShowListener extends AnimatorListenerBase {
    /**
     * The activity whose app-name view is shown; fixed at construction.
     */
    final SplashActivity activity;

    public SplashAppNameShowListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The app name stays hidden until this animation starts.
        SplashActivity.getAppNameView(activity).setVisibility(View.VISIBLE);
    }
}
