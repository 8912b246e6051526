/*
 * Holds the splash activity and, on each click, calls SplashActivity.openPolicy with it; each
 * further click makes the call again.
 */
package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.activity.SplashActivity;

/**
 * Forwards a click on the policy link to the activity's handler.
 */
public class SplashPolicyClickListener implements android.view.View.OnClickListener {
    /**
     * Kept for the static call, since openPolicy takes the activity as an argument.
     */
    final SplashActivity activity;

    public SplashPolicyClickListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        SplashActivity.openPolicy(activity);
    }
}
