/*
 * Formats a battery percent as text with exactly two decimals, because the "0.00" pattern replaces
 * "##.##"; 42.5 gives "Bat: 42.50 %".
 */
package unnamed;

import java.text.DecimalFormat;

/**
 * it format battery percent to text.
 */
public class BatteryTextFormatter {

    public static String format(float percent) {
        DecimalFormat formatter = new DecimalFormat("##.##");
        formatter.applyPattern("0.00");
        return "Bat: " + formatter.format(percent) + " %";
    }
}
