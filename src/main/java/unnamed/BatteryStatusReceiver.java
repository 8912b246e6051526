/*
 * Reads battery broadcast extras, normalises level, temperature and voltage, and stores them in
 * the service's battery status object. The plug state goes into BatteryService's static charging
 * flag and type. When the power indicator setting is on, the service's notification is posted
 * again under id 1605.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;

import com.dravetra.batterysaver.master.service.BatteryService;

public class BatteryStatusReceiver extends BroadcastReceiver {
    final BatteryService service;

    public BatteryStatusReceiver(BatteryService batteryService) {
        service = batteryService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        int temperature = intent.getIntExtra("temperature", -1);
        // The raw level is kept as the percentage when the scale is unusable.
        int percentage = level;
        String technology = intent.getStringExtra("technology");
        int status = intent.getIntExtra("status", 0);
        int rawVoltage = intent.getIntExtra("voltage", -1);
        double voltage;
        // AC sets charging type 1 and USB type 2. Any other value, including the -1 default for a
        // missing extra, clears the charging flag and leaves the type unchanged.
        switch (intent.getIntExtra("plugged", -1)) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                BatteryService.setCharging(true);
                BatteryService.setChargingType(1);
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                BatteryService.setCharging(true);
                BatteryService.setChargingType(2);
                break;
            default:
                BatteryService.setCharging(false);
                break;
        }

        // Example: level 45 with scale 50 gives 90. The clamp then keeps the result within 0 to
        // 100, so a missing level (-1) with no scale ends up as 0.
        if (scale >= 1) {
            percentage = level * 100 / scale;
        }
        if (percentage < 0) {
            percentage = 0;
        } else if (percentage > 100) {
            percentage = 100;
        }

        // substring(0, 2) throws if the model name is shorter than two characters. For one model
        // prefix and build id, the raw voltage is stored unchanged and the temperature is not
        // scaled.
        String modelString = Build.MODEL.substring(0, 2);
        if (modelString.equals("LG") && Build.ID.equals("FRF91")) {
            voltage = rawVoltage;
        } else {
            // Elsewhere, temperature in tenths of a degree is divided by 10 and truncated, so 315
            // becomes 31. Voltage goes from millivolts to volts, so 4200 becomes 4.2.
            temperature = (int) ((float) temperature / 10);
            voltage = (double) rawVoltage / 1000;
        }


        BatteryService.getBatteryStatus(this.service).setLevel(percentage);
        BatteryService.getBatteryStatus(this.service).setTemperature(temperature);
        BatteryService.getBatteryStatus(this.service).setTechnology(technology);
        BatteryService.getBatteryStatus(this.service).setVoltage(voltage);
        // Re-posting under the same id replaces the existing notification instead of adding a new
        // one.
        if (BatteryService.getSettings(this.service).isPowerIndicator()) {
            BatteryService.getNotificationManager(this.service).notify(1605, BatteryService.getNotification(this.service));
        }
    }
}
