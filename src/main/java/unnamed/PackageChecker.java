/*
 * Reports a package as installed exactly when looking up its package info succeeds; any exception,
 * including not found, gives false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * it checks package is install or not.
 */
public class PackageChecker {

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = true;
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }
}
