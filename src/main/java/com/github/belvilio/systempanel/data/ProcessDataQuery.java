/*
 * Builds a sorted set of ProcessData for the running processes, from ActivityManager or from /proc
 * as SystemPanel decides. Both paths match names against the full installed-package map.
 */
package com.github.belvilio.systempanel.data;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.github.belvilio.systempanel.SystemPanel;
import com.github.belvilio.systempanel.device.ProcessState;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Reads the running processes, from ActivityManager where it lists them all, else from /proc.
 */
public class ProcessDataQuery {

  private final Context context;

  public ProcessDataQuery(final Context context) {
    this.context=context;
  }

  /**
   * The running processes, sorted. With packagesOnly, only processes of installed packages.
   */
  public Set<ProcessData> update(final boolean packagesOnly) {
    Set<ProcessData> processes=new TreeSet<>();
    Map<String,PackageInfo> packages=PackageHome.getInstalledPackages(this.context,true);
    if (SystemPanel.isActivityManagerProcessRetrievalSupported()) {
      ActivityManager am=(ActivityManager)this.context.getSystemService(Context.ACTIVITY_SERVICE);
      // Matched by exact processName, so a process named with a suffix such as ":remote" is
      // dropped under packagesOnly.
      for (RunningAppProcessInfo rpi : am.getRunningAppProcesses()) {
        if ((!packagesOnly)||packages.containsKey(rpi.processName)) {
          // A TreeSet orders by ProcessData's own comparison and keeps only one of any entries
          // that compare equal.
          processes.add(ProcessData.forRunningAppProcessInfo(this.context,rpi,null,null));
        }
      }
    } else {
      for (ProcessState ps : ProcessState.all()) {
        // The command line stands in for the process name; the matched package, or null, is passed
        // along.
        PackageInfo pi=packages.get(ps.getCommandLine());
        if ((!packagesOnly)||(pi!=null)) {
          processes.add(ProcessData.forProcessState(this.context,ps,null,pi));
        }
      }
    }
    return processes;
  }
}
