/*
 * Gets app icons and keeps a package list, both through the application-wide context. getBlackList
 * rebuilds the list from a string-array resource plus this app's own package name, and
 * addToBlackList appends to that same static list.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.dravetra.batterysaver.master.BatteryApplication;
import com.dravetra.batterysaver.master.R;

import java.util.ArrayList;
import java.util.List;

/**
 * helps with application information management
 */
public final class AppInfoHelper {

    /**
     * Read when the class loads, so BatteryApplication.instance must be set before any member here
     * is first used.
     */
    private static final Context appContext = BatteryApplication.instance;
    public static final PackageManager packageManager = appContext.getPackageManager();
    private static List<String> blackList = new ArrayList();

    public static Drawable getDefaultAppIcon() {
        return ContextCompat.getDrawable(appContext, android.R.drawable.sym_def_app_icon);
    }

    public static Drawable getAppIcon(String packageName) {
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return getDefaultAppIcon();
        }
    }

    /**
     * Each call clears the shared list first, so entries added by addToBlackList are gone after
     * the next call; it returns that same live list, not a copy.
     */
    public static List<String> getBlackList() {
        blackList.clear();
        for (String app : appContext.getResources().getStringArray(R.array.black_package)) {
            blackList.add(app);
        }
        blackList.add(appContext.getPackageName());
        return blackList;
    }

    /**
     * Skips a name already present, so a package is never listed twice.
     */
    public static void addToBlackList(String packageName) {
        if (!blackList.contains(packageName)) {
            blackList.add(packageName);
        }
    }
}
