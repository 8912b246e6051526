/*
 * Static one-line lookups of a color or a string by resource id in the given context.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Reads colors and strings from the app resources.
 */
public class ResourceHelper {

    public static int getColor(Context context, int colorId) {
        // ContextCompat applies the context's theme to the color on newer platforms and reads it
        // without a theme on older ones.
        return ContextCompat.getColor(context, colorId);
    }

    public static String getString(Context context, int stringId) {
        return context.getString(stringId);
    }
}
