/*
 * Builds a lookup by package name from the PackageManager's list of installed packages.
 */
package com.github.belvilio.systempanel.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Installed packages.
 */
public class PackageHome {

  /**
   * Installed packages by package name; system packages only when includeSystem is set.
   */
  public static Map<String,PackageInfo> getInstalledPackages(final Context context,final boolean includeSystem) {
    Map<String,PackageInfo> packages=new HashMap<>();
    for (PackageInfo pi : context.getPackageManager().getInstalledPackages(0)) {
      // A package with no applicationInfo has no flags to test and is kept; otherwise FLAG_SYSTEM
      // decides unless includeSystem is set.
      if (includeSystem||(pi.applicationInfo==null)
          ||((pi.applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM)==0)) {
        packages.put(pi.packageName,pi);
      }
    }
    return packages;
  }
}
