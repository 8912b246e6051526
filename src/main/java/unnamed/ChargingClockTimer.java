/*
 * CountDownTimer that refreshes ChargingSmartActivity's clock and date on every tick. Each tick
 * stores the hour, minute, day, month and weekday strings through the activity's static setters.
 * It then reads them back to build the time and date texts. Nothing happens when the countdown
 * finishes.
 */
package unnamed;

import android.os.CountDownTimer;

import com.dravetra.batterysaver.master.activity.ChargingSmartActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChargingClockTimer extends CountDownTimer
{
  public ChargingClockTimer (final ChargingSmartActivity activity, long millisInFuture, long countDownInterval) 
  {
    super (millisInFuture, countDownInterval);
    this.activity=activity;
  }

  final ChargingSmartActivity activity;
  
  public void onTick (long millisUntilFinished)
  {
    try {
      Calendar cal=Calendar.getInstance();
      // Calendar.HOUR is the 12-hour field, range 0 to 11, where 0 is twelve o'clock. Single digits
      // are padded below, so 3:07 PM shows "03:07" and 12:07 shows "12:07".
      ChargingSmartActivity.setHourText(activity, String.valueOf(cal.get(Calendar.HOUR) == 0 ? 12 : cal.get(Calendar.HOUR)));
      // Minutes are stored unpadded; the padding is added when the text is built.
      ChargingSmartActivity.setMinuteText(activity, String.valueOf(cal.get(Calendar.MINUTE)));
      // Each part shorter than two characters gets a leading zero. Example: hour "3" and minute
      // "7" give "03:07".
      activity.textTime.setText((ChargingSmartActivity.getHourText(activity).length() < 2 ? "0" + ChargingSmartActivity.getHourText(activity): ChargingSmartActivity.getHourText(activity)) + ":" + (ChargingSmartActivity.getMinuteText(activity).length() < 2 ? "0" + ChargingSmartActivity.getMinuteText(activity): ChargingSmartActivity.getMinuteText(activity)));
      // Both formats use the default locale, so the month and weekday names follow the device
      // language.
      SimpleDateFormat monthFormat = new SimpleDateFormat ("MMMMMMMMM");
      SimpleDateFormat weekdayFormat = new SimpleDateFormat ("EEEE");
      ChargingSmartActivity.setDayText(activity, String.valueOf(cal.get(Calendar.DATE)));
      ChargingSmartActivity.setMonthText(activity, monthFormat.format(cal.getTime()));
      ChargingSmartActivity.setWeekdayText(activity, weekdayFormat.format(new Date()));
      // For Vietnamese the order is day, month and weekday; otherwise it is day, weekday and
      // month, for example "5, Monday March".
      if (Locale.getDefault().getLanguage().equals("vi")) {
        activity.textDay.setText(ChargingSmartActivity.getDayText(activity) + ", " + ChargingSmartActivity.getMonthText(activity) + " " + ChargingSmartActivity.getWeekdayText(activity));
      } else {
        activity.textDay.setText(ChargingSmartActivity.getDayText(activity) + ", " + ChargingSmartActivity.getWeekdayText(activity) + " " + ChargingSmartActivity.getMonthText(activity));
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public void onFinish ()
  {
    
  }
}
