/*
 * Relays battery and power broadcasts to a MainActivity. A battery change goes to
 * MainActivity.updateBatteryStatus, and plugging in or unplugging switches the time label between
 * the charging-time and time-left strings.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.MainActivity;

public class MainBatteryReceiver extends BroadcastReceiver {

    final MainActivity activity;

    public MainBatteryReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onReceive(Context context, Intent intent) {
        try {
            // Other actions do nothing; a null action makes the String switch throw
            // NullPointerException, which is caught below.
            switch (intent.getAction()) {
                case Intent.ACTION_BATTERY_CHANGED:
                    MainActivity.updateBatteryStatus(activity, intent);
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    activity.mTextTimeLeft.setText(activity.getString(R.string.charging_time));
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    activity.mTextTimeLeft.setText(activity.getString(R.string.time_left));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
