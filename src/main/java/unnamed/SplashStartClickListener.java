/*
 * Holds the splash activity and, on each click, calls SplashActivity.onPolicyAgreed with it, so a
 * tap on start is handled as agreement to the policy.
 */
package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.activity.SplashActivity;

/**
 * Forwards a click on the start button to the activity's static handler.
 */
public class SplashStartClickListener implements android.view.View.OnClickListener {
    /**
     * Passed as the argument to the static onPolicyAgreed.
     */
    final SplashActivity activity;

    public SplashStartClickListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        SplashActivity.onPolicyAgreed(activity);
    }
}
