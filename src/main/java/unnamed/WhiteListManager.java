/*
 * Keeps the user's whitelist of packages in SQLite and answers queries about it. Each public
 * method opens its own DAO, does one read or write, and closes it. Any exception is printed and
 * swallowed, so callers see 0, an empty or partial list, or no change instead of an error. Reads
 * drop rows whose package is no longer installed. Two built-in lists sit beside the database:
 * defaultApps, which resetDefaults writes, and defaultWhitelist, which the loader uses to let some
 * system apps be listed.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import util.ReleaseUtil;

/**
 * This class is a singleton
 */
public class WhiteListManager {

    private Context context;
    private static WhiteListManager instance;

    /**
     * Name and package pairs, with the display name at index 0 and the package at index 1;
     * resetDefaults inserts them in this order.
     */
    public static final String[][] defaultApps = {
            {"CPU Cooler & Phone Cooler", "com.beifymobile.cpucoolermaster"}
    };

    /**
     * Holds package names only and is not stored in the database by this class; a system app is
     * offered in the add list only if its package appears here.
     */
    public static final List<String> defaultWhitelist = new ArrayList<String>();

    static {
        defaultWhitelist.add("com.android.chrome");
        defaultWhitelist.add("com.android.alarmclock");
        defaultWhitelist.add("com.android.email");
        defaultWhitelist.add("com.android.exchange");
        defaultWhitelist.add("com.android.vending");
        defaultWhitelist.add("com.google.android.gm");
        defaultWhitelist.add("com.google.android.googlequicksearchbox");
        defaultWhitelist.add("com.google.android.youtube");
        defaultWhitelist.add("com.google.android.apps.docs");
        defaultWhitelist.add("com.google.android.apps.plus");
        defaultWhitelist.add("com.google.android.apps.maps");
        defaultWhitelist.add("com.samsung.android.app.memo");
        defaultWhitelist.add("com.sec.android.app.samsungapps");
        defaultWhitelist.add("com.quickoffice.android");
        defaultWhitelist.add("com.google.android.tts");
        defaultWhitelist.add("com.google.android.music");
    }

    private WhiteListManager(Context context) {
        // Holding the application context keeps the singleton from retaining an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Keeps the application context of the first call; the argument of any later call is ignored.
     */
    public static WhiteListManager getInstance(Context context) {
        if (instance == null)
            instance = new WhiteListManager(context);
        return instance;
    }

    public long add(String appName, String packageName) {
        WhiteListDao dao = null;
        // Stays 0 when an exception stops the insert; otherwise it is the DAO's row id. No
        // duplicate check is made, so adding a package twice stores two rows.
        long retValue = 0;
        try {
            dao = new WhiteListDao(context);
            dao.open();
            retValue = dao.insert(appName, packageName);
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (dao != null)
                dao.close();
        }
        return retValue;
    }

    public List<String> getPackageNames() {
        List<String> whitelist = null;
        WhiteListDao dao = null;
        try {
            whitelist = new ArrayList<String>();
            dao = new WhiteListDao(context);
            dao.open();

            Cursor cursor = dao.queryAll();

            String packageName;
            while (cursor.moveToNext()) {
                packageName = cursor.getString(cursor.getColumnIndex("_pkgName"));
                // Only installed packages are returned; rows for uninstalled packages stay in the
                // table.
                if (PackageChecker.isPackageInstalled(context, packageName))
                    whitelist.add(packageName);
            }
            ReleaseUtil.release(cursor);
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (dao != null)
                dao.close();
        }

        return whitelist;
    }

    public void remove(String packageName) {
        WhiteListDao dao = null;
        try {
            dao = new WhiteListDao(context);
            dao.open();
            dao.deleteByPackage(packageName);
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (dao != null)
                dao.close();
        }
    }

    public List<PackageEntry> getEntries() {
        List<PackageEntry> retList = null;
        WhiteListDao dao = null;
        try {
            retList = new ArrayList<PackageEntry>();
            dao = new WhiteListDao(context);
            dao.open();
            Cursor cursor = dao.queryAll();
            String packageName;
            String appName;
            while (cursor.moveToNext()) {
                packageName = cursor.getString(cursor.getColumnIndex("_pkgName"));
                appName = cursor.getString(cursor.getColumnIndex("_appName"));
                // Applies the same installed-package filter as getPackageNames, pairing each
                // package with its stored name.
                if (PackageChecker.isPackageInstalled(context, packageName))
                    retList.add(new PackageEntry(appName, packageName));
            }
            ReleaseUtil.release(cursor);
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (dao != null)
                dao.close();

        }
        return retList;
    }

    public void resetDefaults() {
        WhiteListDao dao = null;
        try {
            dao = new WhiteListDao(context);
            dao.open();
            // Replaces all rows with defaultApps. If an insert throws, the deletion already made
            // is kept, since no transaction wraps these steps.
            dao.deleteAll();
            for (String[] defaultApp : defaultApps) dao.insert(defaultApp[0], defaultApp[1]);
            dao.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (dao != null)
                dao.close();
        }
    }
}
