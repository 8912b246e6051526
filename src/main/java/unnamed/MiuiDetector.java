/*
 * Returns true only when the build model, in upper case, contains "MI", or the display or host
 * string contains the lowercase substring checked, and external storage is also mounted.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;

/**
 * it detects miui.
 */
public class MiuiDetector {

    public static boolean isMiui() {
        boolean miuiBuild = false;
        boolean sdcardReadable = false;
        try {
            // Any exception here leaves both flags false, so the method then returns false.
            miuiBuild = Build.MODEL.toUpperCase().contains("MI") || Build.DISPLAY.toLowerCase().contains("miui") || Build.HOST.toLowerCase().contains("miui");
            if (miuiBuild && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                sdcardReadable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (miuiBuild && sdcardReadable) {
            return true;
        }
        return false;
    }
}
