/*
 * Reacts to screen on and off broadcasts according to stored preferences. With the Wi-Fi setting
 * on, Wi-Fi is switched on with the screen and off with it. With smart charging on, turning the
 * screen off also opens ChargingSmartActivity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravetra.batterysaver.master.activity.ChargingSmartActivity;

public class ChargingScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        PreferenceStore ps = PreferenceStore.getInstance(context);
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_ON:
                if (ps.isSettingWifi()) {
                    ModeSettings.setWifiEnabled(context, true);
                }
                break;
            case Intent.ACTION_SCREEN_OFF: {
                if (ps.isSettingWifi()) {
                    ModeSettings.setWifiEnabled(context, false);
                }
                if (ps.isSettingSmartCharging()) {
                    // A receiver's context is not an activity, so the NEW_TASK flag is needed to
                    // start one from here.
                    context.startActivity(
                            new Intent(context, ChargingSmartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } break;
        }
    }
}
