/*
 * Turns a size given in megabytes into short readable text by converting it to bytes and passing
 * it to the platform formatter.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

public class SizeFormatter {

    /**
     * A size in megabytes as short text in the platform's units, e.g. 300 gives "315 MB" where a
     * megabyte is 1000 kB.
     */
    public static String format(Context context, long megabytes) {
        // megabytes is a long, so the multiplication is done in long arithmetic.
        return Formatter.formatShortFileSize(context, megabytes * 1024 * 1024);
    }
}
