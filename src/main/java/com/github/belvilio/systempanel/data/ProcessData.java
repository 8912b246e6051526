/*
 * Builds a serializable snapshot of one process for a process list. Each static factory starts
 * from a different source: a command name looked up through ProcessState, a package name checked
 * against the running app processes, a ProcessState with optional service and package info, or a
 * RunningAppProcessInfo with optional task and service info. Each factory assigns a ProcessClass.
 * compareTo groups records by that class and orders them by name within a group. The two static
 * initializers run in textual order: the first reads the perceptible importance value, and the
 * second builds the importance-to-label map that getStatusText reads.
 */
package com.github.belvilio.systempanel.data;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.dravetra.batterysaver.master.R;
import com.github.belvilio.systempanel.SystemPanel;
import com.github.belvilio.systempanel.device.ProcessState;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Process data.
 */
public class ProcessData implements Serializable,Comparable {

  /**
   * Maps RunningAppProcessInfo importance codes to string resource ids. It is wrapped
   * unmodifiable, so it is fixed after class loading.
   */
  private static final Map<Integer,Integer> STATUS;
  public static final int SDK_9_IMPORTANCE_PERCEPTIBLE;
  /**
   * Process names that forRunningAppProcessInfo always classes as SYSTEM when their package lookup
   * succeeds.
   */
  private static Set<String> SPECIAL_INTERNAL_PROCESSES;
  private String displayName;
  /**
   * Transient, so the icon is lost when the object is serialized and comes back null; the static
   * getIcon can supply a fallback drawable in that case.
   */
  private transient Drawable icon;
  /**
   * Set only by forRunningAppProcessInfo when the package lookup succeeds; every other path leaves
   * it 0.
   */
  private int importance;
  private String processName;

  private boolean exists=false;

  // Process Classification.
  private ProcessClass processClass=ProcessClass.UNKNOWN;
  /**
   * Stays -1 unless a ProcessState or RunningAppProcessInfo supplied a pid.
   */
  private int pid=-1;

  // RUNNING TASK FIELDS.
  private boolean runningTask=false;
  /**
   * -1 (and likewise totalActivityCount) means no RunningTaskInfo was given.
   */
  private int runningActivityCount=-1;

  // SERVICE FIELDS.
  private boolean service=false;
  private boolean serviceForeground=false;
  private long serviceLastActivityTime;
  private long serviceStartTime;
  private int serviceCrashCount;

  private int totalActivityCount=-1;
  private int serviceClientCount;

  // IMPORTANCE_PERCEPTIBLE is read reflectively; stays -1 when unavailable.
  static {
    int val=-1;
    if (SystemPanel.ANDROID_SDK>=9) {
      try {
        // getInt(null) reads the static field without an instance. Any of the caught reflection
        // errors leaves val at -1.
        val=ActivityManager.RunningAppProcessInfo.class
            .getDeclaredField("IMPORTANCE_PERCEPTIBLE").getInt(null);
      } catch (final SecurityException|NoSuchFieldException|IllegalArgumentException|IllegalAccessException e) {
      }
    }
    SDK_9_IMPORTANCE_PERCEPTIBLE=val;
    Log.d("SystemPanel","Perceptible Value="+SDK_9_IMPORTANCE_PERCEPTIBLE);
  }
  static {
    Set<String> s=new HashSet<>();
    s.add("com.htc.launcher");
    s.add("com.android.phone");
    s.add("com.motorola.blur.service.blur");
    s.add("com.motorola.blur.home");
    s.add("com.motorola.blur.providers.contacts");
    s.add("com.motorola.batterymanager");
    s.add("android.tts");
    s.add("com.motorola.usb");
    s.add("com.sec.android.app.twlauncher");

    SPECIAL_INTERNAL_PROCESSES=Collections.unmodifiableSet(s);
    Map<Integer,Integer> m=new HashMap<>();
    m.put(RunningAppProcessInfo.IMPORTANCE_BACKGROUND,R.string.process_state_background);
    m.put(RunningAppProcessInfo.IMPORTANCE_EMPTY,R.string.process_state_empty);
    m.put(RunningAppProcessInfo.IMPORTANCE_SERVICE,R.string.process_state_service);
    m.put(RunningAppProcessInfo.IMPORTANCE_VISIBLE,R.string.process_state_visible);
    m.put(RunningAppProcessInfo.IMPORTANCE_FOREGROUND,R.string.process_state_foreground);
    // Safe to read here because the earlier static block has already assigned the constant. When
    // that value is -1, no perceptible entry exists, and such importances show no mapped label.
    if (SDK_9_IMPORTANCE_PERCEPTIBLE!=-1) {
      m.put(SDK_9_IMPORTANCE_PERCEPTIBLE,R.string.process_state_perceptible);
    }

    STATUS=Collections.unmodifiableMap(m);
  }

  /**
   * Private, so instances come only from the static factories.
   */
  private ProcessData() {
    super();
  }

  /**
   * Creates a LINUX-class record whose display and process names are both the command name. exists
   * becomes true only when ProcessState finds a process for that command.
   */
  public static ProcessData forLinuxSystemProcess(final Context context,final String cmdName) {
    ProcessData pd=new ProcessData();
    pd.displayName=cmdName;
    pd.processName=cmdName;
    pd.processClass=ProcessClass.LINUX;

    // Populate PID:
    ProcessState ps=ProcessState.forCommand(cmdName);
    if (ps!=null) {
      pd.pid=ps.getPid();
      pd.exists=true;
    }

    return pd;
  }

  /**
   * Returns the full running-process record when a running app process has exactly this name; that
   * record has no task or service details. Otherwise it builds a partial record: the class stays
   * UNKNOWN, the icon is null and importance is 0.
   */
  public static ProcessData forPackageName(final Context context,final String packageName) {
    ActivityManager activityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
    //Verify if the package is a running process:
    for (RunningAppProcessInfo rpi : activityManager.getRunningAppProcesses()) {
      // The match is exact, so a process named like "pkg:remote" does not match the plain package
      // name.
      if (packageName.equals(rpi.processName)) {
        return ProcessData.forRunningAppProcessInfo(context,rpi,null,null);
      }
    }

    ProcessData pd=new ProcessData();
    pd.processName=packageName;

    // Populate PID:
    ProcessState ps=ProcessState.forCommand(packageName);
    if (ps!=null) {
      pd.pid=ps.getPid();
      pd.exists=true;
    }

    PackageManager pm=context.getPackageManager();
    try {
      PackageInfo pi=pm.getPackageInfo(packageName,0);
      pd.displayName=String.valueOf(pi.applicationInfo.loadLabel(pm));
    } catch (NameNotFoundException e) {
      // if the application is not found, then take the display name as the
      // package name.
      pd.displayName=packageName;
    }
    return pd;
  }

  /**
   * The class starts as LINUX without packageInfo and ACTIVE with it. A non-null rsi then always
   * overrides it to SERVICE_ONLY. The display name starts as the command line and is replaced by
   * the package label only when that label is non-null.
   */
  public static ProcessData forProcessState(final Context context,final ProcessState ps,
      final RunningServiceInfo rsi,final PackageInfo packageInfo) {
    ProcessData pd=new ProcessData();
    pd.displayName=pd.processName=ps.getCommandLine();
    pd.processClass=(packageInfo==null?ProcessClass.LINUX:ProcessClass.ACTIVE);

    // Populate PID:
    if (ps!=null) {
      pd.pid=ps.getPid();
      pd.exists=true;
    }

    if (packageInfo!=null) {
      PackageManager pm=context.getPackageManager();

      CharSequence label=packageInfo.applicationInfo.loadLabel(pm);
      if (null!=label) {
        pd.displayName=String.valueOf(label);
      }

      pd.icon=packageInfo.applicationInfo.loadIcon(pm);
    }

    // SERVICE
    if (rsi!=null) {
      pd.service=true;
      pd.serviceLastActivityTime=rsi.lastActivityTime;
      pd.serviceStartTime=rsi.activeSince;
      pd.serviceForeground=rsi.foreground;
      pd.serviceCrashCount=rsi.crashCount;
      pd.serviceClientCount=rsi.clientCount;

      // Unconditional here, unlike in forRunningAppProcessInfo, where a service only fills a class
      // that is still UNKNOWN.
      pd.processClass=ProcessClass.SERVICE_ONLY;
    }

    return pd;
  }

  /**
   * The class is decided by priority. SYSTEM comes first, when the package lookup fails or the
   * name is in the special list or has a launcher or input-method prefix. ACTIVE follows if task
   * info is given, then SERVICE_ONLY if service info is given, and INACTIVE otherwise. Example:
   * "com.android.launcher3" with a task becomes SYSTEM, yet runningTask and the activity counts
   * are still recorded.
   */
  public static ProcessData forRunningAppProcessInfo(final Context context,
      final RunningAppProcessInfo rpi,final RunningTaskInfo rti,final RunningServiceInfo rsi) {

    PackageManager pm=context.getPackageManager();

    ProcessData pd=new ProcessData();
    pd.pid=rpi.pid;
    pd.exists=true;
    pd.processName=rpi.processName;
    try {
      PackageInfo pi=pm.getPackageInfo(rpi.processName,0);
      pd.displayName=String.valueOf(pi.applicationInfo.loadLabel(pm));
      pd.icon=pi.applicationInfo.loadIcon(pm);
      // Importance is copied only on a successful lookup, so records classed SYSTEM by a failed
      // lookup keep importance 0.
      pd.importance=rpi.importance;
    } catch (PackageManager.NameNotFoundException e) {
      pd.displayName=rpi.processName;
      pd.processClass=ProcessClass.SYSTEM;
    }

    // Set Special Class:
    if (pd.processClass==ProcessClass.UNKNOWN) {
      // String.valueOf turns a null name into "null" so the lookups below do not dereference null.
      String pdProcessName=String.valueOf(pd.processName);
      if (SPECIAL_INTERNAL_PROCESSES.contains(pdProcessName)) {
        // Process is in the system processes list.
        pd.processClass=ProcessClass.SYSTEM;
      } else if (pdProcessName.startsWith("com.android.launcher")) {
        //Launcher application is System.
        pd.processClass=ProcessClass.SYSTEM;
      } else if (pdProcessName.startsWith("com.android.inputmethod")) {
        pd.processClass=ProcessClass.SYSTEM;
      }
    }

    // RUNNING TASK
    if (rti!=null) {
      pd.runningTask=true;
      pd.totalActivityCount=rti.numActivities;
      pd.runningActivityCount=rti.numRunning;

      if (pd.processClass==ProcessClass.UNKNOWN) {
        pd.processClass=ProcessClass.ACTIVE;
      }
    }

    // SERVICE
    if (rsi!=null) {
      pd.service=true;
      pd.serviceLastActivityTime=rsi.lastActivityTime;
      pd.serviceStartTime=rsi.activeSince;
      pd.serviceForeground=rsi.foreground;
      pd.serviceCrashCount=rsi.crashCount;
      pd.serviceClientCount=rsi.clientCount;

      if (pd.processClass==ProcessClass.UNKNOWN) {
        pd.processClass=ProcessClass.SERVICE_ONLY;
      }
    }

    // The final default, so no record leaves this method as UNKNOWN.
    if (pd.processClass==ProcessClass.UNKNOWN) {
      pd.processClass=ProcessClass.INACTIVE;
    }

    return pd;
  }

  /**
   * Returns d whenever it is non-null. Otherwise the name picks one of three fixed drawables:
   * names starting with "(", names that are system-like ("android.", "com.android." or exactly
   * "system"), and everything else including null. Example: "com.android.phone" with a null d gets
   * the second drawable.
   */
  public static Drawable getIcon(final String processName,final android.content.res.Resources res,final Drawable d) {

    if (d!=null) {
      return d;
    } else if ((processName!=null)&&(processName.startsWith("("))) {
      return res.getDrawable(R.drawable.abc_edit_text_material);
    } else if ((processName!=null)
        &&(processName.startsWith("android.")||processName.startsWith("com.android.")||processName.equals("system"))) {
      return res.getDrawable(R.drawable.abc_dialog_material_background);
    } else {
      return res.getDrawable(R.drawable.abc_cab_background_top_mtrl_alpha);
    }
  }

  @Override
  public int compareTo(Object another) {
    // Objects that are not ProcessData always compare as less, giving -1.
    int v=-1;
    if (another instanceof ProcessData) {
      ProcessData other=(ProcessData)another;
      // When ActivityManager retrieval is unsupported, class is ignored and only names decide the
      // order.
      if ((!SystemPanel.isActivityManagerProcessRetrievalSupported())
          ||(this.getProcessClass()==other.getProcessClass())) {
        // Display names compare case-insensitively; String.valueOf makes a null name compare as
        // "null".
        v=String.valueOf(this.displayName).compareToIgnoreCase(String.valueOf(other.displayName));
        if (v==0) {
          // A case-sensitive process-name tie-break, so two equal labels still get a stable order.
          v=String.valueOf(this.processName).compareTo(String.valueOf(other.processName));
        }
      } else {
        // The ordinal difference follows the enum declaration order. Example: ACTIVE (1) against
        // SERVICE_ONLY (3) gives -2, so ACTIVE sorts first.
        v=this.getProcessClass().ordinal()-other.getProcessClass().ordinal();
      }
    }
    return v;
  }

  /* GETTERS */
  /**
   * Gets if the process currently exists on the system.
   * 
   * @return the exists
   */
  public boolean exists() {
    return this.exists;
  }

  /**
   * @return the displayName
   */
  public CharSequence getDisplayName() {
    return this.displayName;
  }

  /**
   * @return the icon
   */
  public Drawable getIcon() {
    return this.icon;
  }

  /**
   * @return the importance
   */
  public int getImportance() {
    return this.importance;
  }

  /**
   * @return the pid
   */
  public int getPid() {
    return this.pid;
  }

  /**
   * @return the processClass
   */
  public ProcessClass getProcessClass() {
    return this.processClass;
  }

  /**
   * @return the processName
   */
  public String getProcessName() {
    return this.processName.toString();
  }

  /**
   * @return the runningActivityCount
   */
  public int getRunningActivityCount() {
    return this.runningActivityCount;
  }

  /**
   * @return the serviceClientCount
   */
  public int getServiceClientCount() {
    return this.serviceClientCount;
  }

  /**
   * @return the serviceCrashCount
   */
  public int getServiceCrashCount() {
    return this.serviceCrashCount;
  }

  /**
   * @return the serviceLastActivityTime
   */
  public long getServiceLastActivityTime() {
    return this.serviceLastActivityTime;
  }

  /**
   * @return the serviceStartTime
   */
  public long getServiceStartTime() {
    return this.serviceStartTime;
  }

  /**
   * Picks the "gone" label when the process does not exist; otherwise it uses the STATUS entry for
   * importance, with 0 meaning no label. Example: existing with importance 100 and textEnabled
   * gives the foreground label plus " [100]". An unmapped importance gives null without text, or
   * just "[importance]" with text.
   */
  public String getStatusText(final Resources res,final boolean textEnabled) {
    Integer resId=R.string.process_state_gone;
    if (this.exists) {
      resId=STATUS.get(this.importance);
      if (resId==null) {
        resId=0;

      }
    }

    // Extract Text Information:
    String v;
    // Null is returned only when there is neither a label nor a raw importance to show.
    if ((resId==0)&&(!textEnabled)) {
      v=null;
    } else {
      StringBuilder sb=new StringBuilder();
      if (resId!=0) {
        sb.append(res.getString(resId));
      }
      if (textEnabled) {
        if (resId!=0) {
          sb.append(" ");
        }
        sb.append("[");
        sb.append(this.importance);
        sb.append("]");
      }
      v=sb.toString();
    }
    return v;
  }

  /**
   * @return the totalActivityCount
   */
  public int getTotalActivityCount() {
    return this.totalActivityCount;
  }

  /**
   * @return the runningTask
   */
  public boolean isRunningTask() {
    return this.runningTask;
  }

  /**
   * @return the service
   */
  public boolean isService() {
    return this.service;
  }

  /**
   * @return the serviceForeground
   */
  public boolean isServiceForeground() {
    return this.serviceForeground;
  }

  /* ENUMS */
  /**
   * Process classification.
   */
  public static enum ProcessClass {
    // Linux Process
    LINUX,
    /* Running Activities */
    ACTIVE,
    /* Special System Processes. */
    SYSTEM,
    /* Background Services (No running task attached) */
    SERVICE_ONLY,
    /**
     * Assigned when no other class applies. The declaration order of these constants is the sort
     * order compareTo uses for groups, so reordering them regroups the list.
     */
    INACTIVE,
    /* Unknown process. */
    UNKNOWN;
  }

}
