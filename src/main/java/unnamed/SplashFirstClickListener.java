package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.activity.SplashActivity;

/**
 * Forwards a click on the first splash button to the activity's handler.
 */
public class SplashFirstClickListener implements android.view.View.OnClickListener {
    final SplashActivity activity;

    public SplashFirstClickListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        SplashActivity.openPolicy(activity);
    }
}
