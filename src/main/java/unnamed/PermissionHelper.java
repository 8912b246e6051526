/*
 * Static checks for two system permissions: whether the app may write system settings, and whether
 * its PowerBoostService accessibility service is turned on. It also supplies the settings intent
 * used to request write access.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.dravetra.batterysaver.master.force.PowerBoostService;

public class PermissionHelper {

    // zh: 获取手机修改是否阔权
    public static boolean canWriteSettings(Context context) {
        // Before Android M, writing settings needs no runtime grant, so true is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return Settings.System.canWrite(context);
    }

    /**
     * 获取写入系统设置权限
     */
    public static Intent getWriteSettingsIntent() {
        // The result stays null below M, so callers have to handle a null intent there.
        Intent permissionIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        }

        return permissionIntent;
    }

    //zh; 判断权限是否开启
    public static boolean isAccessibilityServiceEnabled(Context context) {
        try {
            // Accessibility must be enabled globally (value 1) before the list of enabled services
            // is read.
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED) == 1) {
                String settingValue = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                if (settingValue != null) {
                    // Enabled services are stored as colon-separated package/class entries. A
                    // match needs this app's package name, a slash and PowerBoostService's full
                    // class name.
                    TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
                    splitter.setString(settingValue);
                    while (splitter.hasNext()) {
                        String componentName = splitter.next();
                        if (componentName.equals(context.getPackageName() + "/" + PowerBoostService.class.getName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            // an unreadable setting is treated as not enabled
            return false;
        }

        // Reached when accessibility is off, the service list is null, or no entry matches.
        return false;
    }


}
