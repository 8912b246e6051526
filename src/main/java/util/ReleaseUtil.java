/*
 * Closes cursors without null checks at the call site, so callers can call it unconditionally from
 * a finally block.
 */
package util;

import android.database.Cursor;

public class ReleaseUtil {

    /**
     * Closes the cursor if there is one and it is still open.
     */
    public static void release(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
