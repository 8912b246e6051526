/*
 * Holds one app's package name, label and icon. create loads the icon from the PackageInfo through
 * the PackageManager and falls back to AppInfoHelper's default icon if loading throws; with null
 * info the icon stays null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppInfo {
	private String packageName;
	private String label;
	/**
	 * transient keeps the Drawable out of Java serialization.
	 */
	private transient Drawable icon;

	public static AppInfo create(Context context, String packageName, String label, PackageInfo info) {
		AppInfo appInfo = new AppInfo();
		try {
			appInfo.packageName = packageName;
			appInfo.label = label;

			if (info != null) {
				//load the icon of info
				PackageManager pm = context.getPackageManager();
				try {
					appInfo.icon = info.applicationInfo.loadIcon(pm);
				} catch (Exception e) {
					appInfo.icon = AppInfoHelper.getDefaultAppIcon();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appInfo;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public Drawable getIcon() {
		return this.icon;
	}

	public String getName() {
		return this.label;
	}

}
