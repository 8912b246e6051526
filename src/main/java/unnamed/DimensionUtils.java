/*
 * Pixel helpers: a dp value is multiplied by the display density and rounded to the nearest whole
 * pixel.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts dp to pixels and reads the screen width.
 */
public class DimensionUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds the result, e.g. 3 dp at density 2.625 is 7.875,
        // which gives 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Like dpToPx, with the system display metrics, for callers that hold no context.
     */
    public static int toPx(int dp) {
        // Resources.getSystem() gives the device's display metrics without any context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
