/*
 * Static helpers that build VIEW or launch intents and start them from the given context. Every
 * intent started here gets FLAG_ACTIVITY_NEW_TASK, so a context that is not an activity can start
 * it too. Store pages try the market scheme first and fall back to the web address when nothing
 * handles it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dravetra.batterysaver.master.R;

/**
 * Opens store pages, web pages and other apps.
 */
public class AppUtils {

    /**
     * The version code of this app; 0 if it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 asks only for the basic package info of this app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Opens the package's store page in the store app, or in the browser if there is none.
     */
    public static void openInMarket(Context context, String packageName) {
        try {
            // startActivity throws ActivityNotFoundException when no app handles the market
            // scheme, which leads to the web fallback below.
            openUri(context, "market://details?id=" + packageName);
        } catch (ActivityNotFoundException e) {
            // This second start is outside the try, so if nothing handles it either, the exception
            // reaches the caller.
            openUri(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * Starts the package's launcher screen, if it has one.
     */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Packages without a launcher activity give a null intent, and then nothing is started.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openDeveloperPage(Context context) {
        // Both page addresses come from string resources, so they can change without a code
        // change.
        openUri(context, context.getString(R.string.developer_page_url));
    }

    public static void openFacebookFanpage(Context context) {
        openUri(context, context.getString(R.string.facebook_page_url));
    }

    private static void openUri(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Needed because the context may be an application or service context, which cannot start
        // an activity in the caller's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
