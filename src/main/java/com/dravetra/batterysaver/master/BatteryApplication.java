/*
 * Application class that sets up process-wide state when the app process starts. It publishes
 * itself in a static field, initializes the mode database helper and resets the whitelist to its
 * defaults. It then starts BatteryService with its start action unless a started instance is
 * found, and initializes Facebook SDK logging. Static helpers let any code post work to one shared
 * Handler.
 */
package com.dravetra.batterysaver.master;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dravetra.batterysaver.master.service.BatteryService;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.util.List;

import unnamed.ModeDatabaseHelper;
import unnamed.WhiteListManager;

public class BatteryApplication extends Application {

    /**
     * Set in onCreate and null before it, so code reading it must run after the application is
     * created.
     */
    public static BatteryApplication instance;

    /**
     * A no-argument Handler binds to the Looper of the thread that initializes this class, and
     * both post and postDelayed queue tasks onto it.
     */
    private static final Handler handler = new Handler();

    public static void post(Runnable r) {
        handler.post(r);
    }

    public static void postDelayed(Runnable r, long delayTime) {
        handler.postDelayed(r, delayTime);
    }

    /**
     * Scans up to 50 running services for one whose class name equals className and that was
     * started. Any exception, including a null ActivityManager, is printed and the method returns
     * false.
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        try {
            ActivityManager activityManager
                    = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(50);
            for (ActivityManager.RunningServiceInfo service : services) {
                if (service.service.getClassName().equals(className) && service.started) {
                    isRunning = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isRunning;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that code reached from the calls below can already use instance.
        instance = this;

        ModeDatabaseHelper.initialize(this);
        // 重置白名单
        WhiteListManager.getInstance(getApplicationContext())
                .resetDefaults();

        // Sends the start intent only when no started BatteryService is found.
        if (!isServiceRunning(this, BatteryService.class.getName())) {
            Intent i = new Intent(this, BatteryService.class)
                    .setAction("com.dravetra.batterysaver.master.ACTION_START");
            startService(i);
        }

        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

    }
}
