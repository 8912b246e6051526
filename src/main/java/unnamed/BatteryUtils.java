/*
 * Static battery helpers. They read the charging state from the sticky battery-changed broadcast,
 * give fixed charge times per percent, derive a discharge time per percent from the design
 * capacity, and split times into hours and minutes. The design capacity is read by reflection once
 * and then kept in PreferenceStore for later calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Battery state and time estimates. Times are in milliseconds.
 */
public class BatteryUtils {

    /** Charging time per percent on AC and on USB. */
    private static final long AC_CHARGE_MS_PER_PERCENT = 60 * 1000L;
    /**
     * USB charging is taken as twice as slow: 120,000 ms per percent.
     */
    private static final long USB_CHARGE_MS_PER_PERCENT = 2 * AC_CHARGE_MS_PER_PERCENT;

    /** Average drain assumed for the discharge estimate, in mA. */
    private static final double AVERAGE_DRAIN_MA = 200.0;

    /**
     * Reads the sticky battery broadcast.
     */
    public static boolean isCharging(Context context) {
        // With a null receiver, nothing is registered; the call only returns the last sticky
        // broadcast, so no unregister is needed.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // A null result means no such broadcast was available, which counts as not charging.
        return intent != null && isCharging(intent);
    }

    /**
     * Charging or full, from the status of a battery-changed broadcast.
     */
    public static boolean isCharging(Intent intent) {
        // -1 stands for a missing extra and matches neither status.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static long getChargeTimePerPercent(boolean ac) {
        return ac ? AC_CHARGE_MS_PER_PERCENT : USB_CHARGE_MS_PER_PERCENT;
    }

    /**
     * One percent of the design capacity drained at the average current, e.g. 3000 mAh gives
     * 540000 ms (9 min).
     */
    public static long getDischargeTimePerPercent(Context context) {
        // A capacity of 0, after a failed read, gives 0 ms.
        return (long) (getDesignCapacity(context) / 100 / AVERAGE_DRAIN_MA * 3600 * 1000);
    }

    /**
     * The design capacity in mAh from the platform power profile; it is stored once read.
     */
    public static double getDesignCapacity(Context context) {
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        if (prefs.hasBatteryCapacity()) {
            return prefs.getBatteryCapacity();
        }
        double capacity = 0;
        try {
            // PowerProfile is a hidden platform class, so it is reached by reflection. Any
            // failure, such as a missing class or method, a null or a non-Double result, is caught
            // and leaves the capacity at 0.
            Class<?> profileClass = Class.forName("com.android.internal.os.PowerProfile");
            Object profile = profileClass.getConstructor(Context.class).newInstance(context);
            capacity = (Double) profileClass.getMethod("getBatteryCapacity").invoke(profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a positive capacity is stored, so a failed read is tried again on the next call.
        if (capacity > 0) {
            prefs.setBatteryCapacity(capacity);
        }
        return capacity;
    }

    /**
     * Whole hours of a time in hours, e.g. 5.56 gives 5.
     */
    public static int getHoursPart(double hours) {
        return (int) hours;
    }

    /**
     * Whole minutes after the whole hours, e.g. 5.56 gives 33.
     */
    public static int getMinutesPart(double hours) {
        // Both parts truncate toward zero, e.g. 0.56 * 60 = 33.6 becomes 33. A negative time gives
        // negative parts.
        return (int) ((hours - (int) hours) * 60);
    }

    /**
     * Splits milliseconds into whole hours and the minutes left over, e.g. 3,720,000 gives {1, 2}.
     */
    public static long[] toHoursAndMinutes(long millis) {
        // Seconds are dropped before the split, e.g. 3,779,999 ms is 62 minutes, which still gives
        // {1, 2}.
        long minutes = millis / 1000 / 60;
        return new long[]{minutes / 60, minutes % 60};
    }
}
