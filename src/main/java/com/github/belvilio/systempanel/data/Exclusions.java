/*
 * Keeps a flag per process name in a private SharedPreferences file; a name is excluded when its
 * key holds true.
 */
package com.github.belvilio.systempanel.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Processes the user keeps out of the kill, stored by process name.
 */
public class Exclusions {

  private static final String PREFS="exclusions";

  private static SharedPreferences prefs(final Context context) {
    return context.getSharedPreferences(PREFS,Context.MODE_PRIVATE);
  }

  public static boolean isExcluded(final Context context,final String processName) {
    return prefs(context).getBoolean(processName,false);
  }

  public static void setExcluded(final Context context,final String processName,final boolean excluded) {
    // Clearing removes the key rather than storing false, so the file holds only excluded names;
    // apply writes in the background.
    if (excluded) {
      prefs(context).edit().putBoolean(processName,true).apply();
    } else {
      prefs(context).edit().remove(processName).apply();
    }
  }
}
