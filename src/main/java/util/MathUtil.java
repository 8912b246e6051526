/*
 * Small numeric helpers: converting Celsius to the unit chosen in PreferenceStore, bringing raw
 * temperature readings to degrees, and an integer absolute value.
 */
package util;

import com.dravetra.batterysaver.master.BatteryApplication;

import unnamed.PreferenceStore;

public class MathUtil {

    /**
     * A Celsius temperature in the unit the settings hold: 30 stays 30, or becomes 86 with
     * Fahrenheit on.
     */
    public static double getRealTemp(double celsius) {
        // The preference is read on every call through BatteryApplication.instance, which must
        // already be set.
        if (PreferenceStore.getInstance(BatteryApplication.instance).isFahrenheit()) {
            return celsius * 9 / 5 + 32;
        }
        return celsius;
    }

    /**
     * A raw sensor reading in Celsius: millidegrees (45000) and tenths (450) both give 45.
     * Plain degrees stay as they are.
     */
    public static double getValueTemp(double value) {
        // Exactly 1000 gives 1, and 999 gives 99.9; negative readings are returned unchanged.
        if (value >= 1000) {
            return value / 1000;
        }
        if (value >= 100) {
            return value / 10;
        }
        return value;
    }

    public static int abs(int value) {
        // For Integer.MIN_VALUE the negation overflows, and the result is that same negative
        // value.
        return value < 0 ? -value : value;
    }
}
