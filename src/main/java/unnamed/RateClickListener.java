package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.BatteryApplication;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Rate dialog click listener.
 */
class RateClickListener implements View.OnClickListener {
    /**
     * Dialog.
     */
    final RateDialog dialog;

    /**
     * Rate dialog click listener.
     *
     * @param dialog Dialog.
     */
    RateClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The rated flag is saved and the dialog dismissed right away; the guide appears 700 ms later
     * through BatteryApplication.postDelayed.
     */
    @Override
    public void onClick(View v) {
        // Execute app rating.
        AppUtils.openInMarket(dialog.getContext(), dialog.getContext().getPackageName());
        // Update preferences.
        PreferenceStore.getInstance(dialog.getContext()).setAppRated(true);
        // Post delayed a process to show rating guide.
        BatteryApplication.postDelayed(new ShowRatingGuideRunnable(this), 700L);
        // Log user's action.
        FirebaseAnalytics.getInstance(dialog.getContext()).logEvent("USER_CLICK_RATE_DIALOG", null);
        AppEventsLogger.newLogger(dialog.getContext()).logEvent("USER_CLICK_RATE_DIALOG");

        // Dismissing only hides the dialog; the delayed runnable still holds it to reach
        // rateHelper.
        dialog.dismiss();
    }
}
