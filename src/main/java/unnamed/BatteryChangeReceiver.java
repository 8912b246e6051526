/*
 * Updates ChargingSmartActivity's views from power broadcasts. Connect and disconnect switch the
 * caption of the time label. A battery-changed broadcast recomputes the percentage, then updates
 * the percent text, the battery view and its color, and the highlighted charging stage. It ends
 * with either the time to full or the time left. The receiver writes directly into the activity's
 * view fields, so it expects those views to be bound while it is registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.support.v4.content.ContextCompat;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.ChargingSmartActivity;

public class BatteryChangeReceiver extends BroadcastReceiver
{
  public BatteryChangeReceiver (final ChargingSmartActivity activity)
  {
    super();
    this.activity=activity;
  }

  final ChargingSmartActivity activity;
  
  @Override 
  public void onReceive (Context context, Intent intent)
  {
    switch (intent.getAction ()) {
      case Intent.ACTION_POWER_CONNECTED:
        activity.textTimeLeftLabel.setText(activity.getString(R.string.charging_time)+ ":");
        break;
      case Intent.ACTION_POWER_DISCONNECTED:
        activity.textTimeLeftLabel.setText( activity.getString(R.string.time_left) + ":");
        break;
      case Intent.ACTION_BATTERY_CHANGED:
        try {
          // Calculate the battery current percentage
          int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
          int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
          // With a scale below 1 the raw level is used as is. Example: level 3 with scale 4 gives
          // 75, and level 45 with scale 100 gives 45.
          int percent = (scale < 1) ? level: (level * 100) / scale;
          // The percentage is clamped into 0..100 before it drives the view, the colors and the
          // time maths.
          if (percent < 0) {
            percent = 0;
          } else if (percent > 100) {
            percent = 100;
          }
          if (percent >= 0)  {
            // Update battery percentage and view
            activity.mBatteryPercent.setText(String.format(activity.getString(R.string.battery_percent), new Object[]{String.valueOf(percent)}));
            activity.batteryView.setProgressValue(percent);
            // At 20% or below the wave turns to the low-battery color.
            if (percent <= 20) {
              activity.batteryView.setWaveColor(ContextCompat.getColor(activity, R.color.battery_low_color));
            } else {
              activity.batteryView.setWaveColor(ContextCompat.getColor(activity, R.color.colorAccent));
            }
          }
          // Update charging state indicator
          if (percent < 70) {
            ChargingSmartActivity.highlightLabel(activity, activity.mTextFastCharge);
            ChargingSmartActivity.animateIcon(activity, activity.mFastCharge);
          } else if (percent < 90) {
            ChargingSmartActivity.highlightLabel(activity, activity.mTextContinuousCharge);
            ChargingSmartActivity.animateIcon(activity, activity.mContinuousCharge);
          } else if (percent < 100) {
            ChargingSmartActivity.highlightLabel(activity, activity.mTextTrickleCharge);
            ChargingSmartActivity.animateIcon(activity, activity.mTrickleCharge);
          } else {
            ChargingSmartActivity.animateIcon(activity, null);
            ChargingSmartActivity.highlightLabel(activity, null);
          }
          // Calculate and update time left or time to full
          if (BatteryUtils.isCharging(intent)) {
            long remainTime = 0;
            // A missing plugged extra counts as AC. Plug types other than AC and USB leave
            // remainTime at 0.
            switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)) {
              case BatteryManager.BATTERY_PLUGGED_AC:
                // Remaining percent times the per-percent charge time. Example: at 60% on AC this
                // is 40 times the AC rate.
                remainTime = ((100 - percent) * BatteryUtils.getChargeTimePerPercent(true));
                break;
              case BatteryManager.BATTERY_PLUGGED_USB:
                remainTime = ((100 - percent) * BatteryUtils.getChargeTimePerPercent(false));
                break;
            }
            // Completion shows when the raw level is 100 or the status extra reports full,
            // whatever the estimate says.
            if (level == 100 || BatteryManager.BATTERY_STATUS_FULL == intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)) {
              activity.textTimeLeft.setText(activity.getString(R.string.charging_complete));
            } else {
              StringBuilder timeLeft = new StringBuilder();
              long[] formatTimes = BatteryUtils.toHoursAndMinutes(remainTime);
              // Each part is zero-padded to two digits. Example: [1, 5] gives "01", the hour
              // suffix, "05", then the minute suffix.
              if (formatTimes[0] < 10) {
                timeLeft.append("0" + formatTimes[0]);
              } else {
                timeLeft.append(String.valueOf(formatTimes[0]));
              }
              timeLeft.append(activity.getString(R.string.home_digital_time_hour));
              if (formatTimes[1] < 10) {
                timeLeft.append("0" + formatTimes[1]);
              } else {
                timeLeft.append(String.valueOf(formatTimes[1]));
              }
              timeLeft.append(activity.getString(R.string.home_digital_time_minute));
              activity.textTimeLeft.setText(timeLeft.toString());
            }
          } else {
            // The discharge estimate is the per-percent time times the current percent, plus the
            // stored increment scaled by 1000.
            long times = (BatteryUtils.getDischargeTimePerPercent(activity) * percent) + (ChargingSmartActivity.getPrefs(activity).getTimeIncrement() * 1000);
            ChargingSmartActivity.updateTimeLeft(activity, times);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
    } 
  }
}
