/*
 * Reacts to system broadcasts. After boot it starts BatteryService with the start action. For
 * power connected, power disconnected, battery low and battery okay it calls the matching callback
 * on each non-null listener in the shared list from BatteryState.getEntries(). BatteryService adds
 * itself to that list in its onCreate, so power events reach it only while it runs.
 */
package com.dravetra.batterysaver.master.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravetra.batterysaver.master.service.BatteryService;

import java.util.ArrayList;

import unnamed.BatteryEntry;
import unnamed.BatteryState;

public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ArrayList<BatteryEntry> batteryEntries = BatteryState.getEntries();

            // A switch on a null action throws, and the catch below swallows it. Actions not
            // listed here fall through and do nothing.
            switch (intent.getAction()) {
                case Intent.ACTION_BOOT_COMPLETED:
                    context.startService(new Intent(context, BatteryService.class).setAction("com.dravetra.batterysaver.master.ACTION_START"));
                    break;

                case Intent.ACTION_POWER_CONNECTED:
                    for (BatteryEntry e : batteryEntries) {
                        if (e != null)
                            e.onPowerConnected();
                    }
                    break;

                case Intent.ACTION_POWER_DISCONNECTED:
                    for (BatteryEntry e : batteryEntries) {
                        if (e != null)
                            e.onPowerDisconnected();
                    }
                    break;

                case Intent.ACTION_BATTERY_LOW:
                    for (BatteryEntry e : batteryEntries) {
                        if (e != null)
                            e.onBatteryLow();
                    }
                    break;

                case Intent.ACTION_BATTERY_OKAY:
                    for (BatteryEntry e : batteryEntries) {
                        if (e != null)
                            e.onBatteryOkay();
                    }
                    break;
            }

        } catch (Exception e) {
            // Every exception is only printed, including one thrown by a listener. If a listener
            // throws, the listeners after it in the list miss that event.
            e.printStackTrace();
        }
    }
}
