/*
 * Binder that holds the BatteryService it was created for in its service field.
 */
package unnamed;

import android.os.Binder;

import com.dravetra.batterysaver.master.service.BatteryService;

public class BatteryServiceBinder extends Binder {
    final BatteryService service;

    public BatteryServiceBinder(BatteryService batteryService) {
        this.service = batteryService;
    }
}
