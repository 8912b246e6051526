/*
 * Reads and writes device settings for power modes: screen timeout and brightness, ringer
 * vibration, master auto-sync and Wi-Fi, plus small package lookups and label formatting.
 * applyMode pushes a ModeModel's values into the system; applyDefaultMode stores the default mode
 * id and reapplies values from PreferenceStore. Most setters and getters catch exceptions, print
 * them and carry on, so a refused change fails quietly and a getter falls back to a fixed value.
 * setScreenTimeout and isVibrateEnabled catch nothing, so their failures reach the caller.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.mode.ModeModel;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class ModeSettings {

    /**
     * Both lists are public, mutable and static, filled once in the static block below, so every
     * caller shares them.
     */
    public static final List<String> systemApps = new ArrayList<>();
    public static final List<String> blacklistedApps = new ArrayList<>();
    private static final int BRIGHTNESS_MAXIMUM = 255;

    static {
        systemApps.add("com.android.chrome");
        systemApps.add("com.google.android.apps.maps");
        systemApps.add("com.android.bluetooth");
        systemApps.add("com.google.android.apps.docs");
        systemApps.add("com.google.android.apps.books");
        systemApps.add("com.google.android.apps.games");
        systemApps.add("com.google.android.music");
        systemApps.add("com.google.android.keep");
        systemApps.add("com.google.android.youtube");
        systemApps.add("com.google.android.GoogleCamera");
        systemApps.add("com.android.providers.downloads");
        systemApps.add("com.android.providers.downloads");

        blacklistedApps.add("com.oasisfeng.greenify");
        blacklistedApps.add("com.oasisfeng.greenify.pro");
        blacklistedApps.add("de.robv.android.xposed.installer");//Xposed

    }

    /**
     * Converts a 0 to 255 brightness to a whole percent rounded half up; 128 gives 128 * 100 / 255
     * = 50.2, shown as "50%".
     */
    public static String formatBrightnessPercent(int screenBrightness) {
        float percentValue;
        NumberFormat format = NumberFormat.getInstance();
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMaximumFractionDigits(0);
        if (screenBrightness >= 0) {
            percentValue = screenBrightness * 100.0f / BRIGHTNESS_MAXIMUM;
        } else {
            // A negative value n is read as -n - 1, so -129 maps to 128 and also shows "50%", and
            // -1 maps to 0.
            percentValue = (-screenBrightness - 1) * 100.0f / BRIGHTNESS_MAXIMUM;
        }
        return format.format(percentValue) + "%";
    }

    /**
     * Convenience method to set screen timeout
     */
    public static void setScreenTimeout(@NonNull Context context, int timeout) {
        // timeout is in milliseconds, as every mode stores it and the timeout dialog offers it.
        // Not wrapped in try, so a refused settings write propagates to the caller.
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, timeout);
    }

    /**
     * Apply a mode's settings
     */
    public static void applyMode(@NonNull Context context, @NonNull ModeModel mode) {
        // Timeout comes first and is the only step that can throw, so if its write is refused the
        // other four settings are not applied.
        setScreenTimeout(context, mode.getTimeout());
        setVibrateEnabled(context, mode.isVibrate());
        setAutoSync(mode.isSync());
        setScreenBrightness(context, mode.getBrightness());
        setWifiEnabled(context, mode.isWifi());
    }

    /**
     * Any failure, such as a refused Wi-Fi change, is only printed; the caller gets no sign that
     * the state did not change.
     */
    public static void setWifiEnabled(@NonNull Context context, boolean status) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAutoSync(boolean sync) {
        try {
            ContentResolver.setMasterSyncAutomatically(sync);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false whenever reading the sync state throws, the same as when sync is really off.
     */
    public static boolean isAutoSyncEnabled() {
        boolean isEnable = false;
        try {
            isEnable = ContentResolver.getMasterSyncAutomatically();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isEnable;
    }

    /**
     * Returns false when the Wi-Fi service call throws, so an error reads the same as Wi-Fi off.
     */
    public static boolean isWifiEnabled(@NonNull Context context) {
        boolean isEnable = false;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            isEnable = wifiManager.isWifiEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEnable;
    }

    public static boolean isSystemApp(Context context,String pkg) {
        boolean returnValue;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkg, 0);

            // FLAG_SYSTEM is bit value 1, so masking and comparing with 1 is true exactly when
            // that flag is set.
            returnValue = ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1);
        } catch (Exception e) {
            // A package that cannot be looked up, such as one not installed, is treated as a
            // system app.
            returnValue = true;
            e.printStackTrace();
        }
        return returnValue;
    }

    public static String getScreenTimeoutLabel(@NonNull Context context, int timeout) {
        String timeoutLabel = null;

        // Anything over 30 minutes, 1,800,000 ms, is labelled never.
        if (timeout > 30 * 60 * 1000) {
            timeoutLabel = context.getString(R.string.never);
        } else {
            // Only the six listed millisecond values get their own label; any other value at or
            // below 30 minutes, such as 300000, falls to the default "15 secs".
            switch (timeout) {
                case 15000:
                    timeoutLabel = "15 " + context.getString(R.string.secs);
                    break;
                case 30000:
                    timeoutLabel = "30 " + context.getString(R.string.secs);
                    break;
                case 60000:
                    timeoutLabel = "1 " + context.getString(R.string.mins);
                    break;
                case 120000:
                    timeoutLabel = "2 " + context.getString(R.string.mins);
                    break;
                case 600000:
                    timeoutLabel = "10 " + context.getString(R.string.mins);
                    break;
                case 1800000:
                    timeoutLabel = "30 " + context.getString(R.string.mins);
                    break;
                // fall back to a label of 15 secs
                default:
                    timeoutLabel = "15 " + context.getString(R.string.secs);
                    break;
            }
        }
        return timeoutLabel;
    }

    /**
     * Convenience method to set all settings to default mode
     */
    public static void applyDefaultMode(Context context) {
        // Persist again mode ID
        PreferenceStore.getInstance(context).setModeSelected(1008);

        // Apply default settings
        setWifiEnabled(context, PreferenceStore.getInstance(context).isModeWifi());
        setVibrateEnabled(context, PreferenceStore.getInstance(context).isModeVibration());
        setAutoSync(PreferenceStore.getInstance(context).isModeSync());
        setScreenBrightness(context, PreferenceStore.getInstance(context).getModeScreenBrightness());
        // Each value comes from PreferenceStore, which falls back to the current system value when
        // its key is unset, so an unset key reapplies what the device already has; the timeout
        // write is last and may throw after the others are applied.
        setScreenTimeout(context, PreferenceStore.getInstance(context).getModeScreenTimeOut());
    }

    /**
     * Vibration Control
     */
    public static void setVibrateEnabled(Context context, boolean isEnable) {
        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Only the ringer vibrate type is changed; the call runs inside try, so a refused
            // change is only printed.
            am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, isEnable ? AudioManager.VIBRATE_SETTING_ON : AudioManager.VIBRATE_SETTING_OFF);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives 15000 when the setting is absent or reading it throws.
     */
    public static int getScreenTimeout(@NonNull Context context) {
        int timeout = 15000;
        try {
            timeout = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT, 15000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeout;
    }

    /**
     * Screen brightness control
     */
    public static void setScreenBrightness(Context context, int brightness) {
        // Values outside 0 to 255 inclusive are ignored without writing, so 300 or -1 leaves
        // brightness unchanged.
        if (BRIGHTNESS_MAXIMUM < brightness || brightness < 0) {
            return;
        }
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives 0 when the setting is absent or reading it throws, the same value as the lowest
     * brightness.
     */
    public static int getScreenBrightness(@NonNull Context context) {
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brightness;
    }

    public static boolean isVibrateEnabled(Context context) {
        // Unlike the setter, this has no try, so a failing service call reaches the caller.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only the on value counts; any other setting reads as off.
        return am.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ON;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getHomePackageName(Context context) {
        String packageName = "";

        try {
            PackageManager mPackageManager = context.getPackageManager();
            Intent mIntent = new Intent(Intent.ACTION_MAIN);
            mIntent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo mResolveInfo = mPackageManager.resolveActivity(
                    mIntent, PackageManager.MATCH_DEFAULT_ONLY);

            // If no activity resolves, resolveActivity returns null, this line throws, and the
            // catch leaves the returned name empty.
            packageName = mResolveInfo.activityInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return packageName;
    }
}
