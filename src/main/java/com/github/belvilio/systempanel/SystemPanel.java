/*
 * Holds the device's SDK level and uses it to pick where process lists are read from.
 */
package com.github.belvilio.systempanel;

import android.os.Build;

/**
 * System panel settings.
 */
public class SystemPanel {

  public static final int ANDROID_SDK=Build.VERSION.SDK_INT;

  /**
   * From Android 5.1 on, ActivityManager lists only the caller's own processes, so the others are
   * read from /proc.
   */
  public static boolean isActivityManagerProcessRetrievalSupported() {
    // True only below API 22, where ProcessDataQuery then asks ActivityManager.
    return ANDROID_SDK<Build.VERSION_CODES.LOLLIPOP_MR1;
  }
}
