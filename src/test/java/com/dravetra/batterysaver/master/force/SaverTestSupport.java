/*
 * Shared setup for the saver tests. It provides Robolectric shadows that give per-pid memory and
 * record every kill, and nodes that answer lookups by text or id. Static helpers reset singletons,
 * install packages, set running processes, switch the accessibility service and step the main
 * looper. The shadows keep their data in static collections, so reset must run at the start of
 * every test. running fills the pid-to-memory map that getProcessMemoryInfo reads back.
 */
package com.dravetra.batterysaver.master.force;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityNodeInfo;

import butterknife.internal.DebouncingOnClickListener;

import com.github.belvilio.systempanel.device.ProcessState;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowActivityManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PowerBoostManager;
import unnamed.PreferenceStore;
import unnamed.WhiteListManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the saver tests share: fresh singletons, installed and running apps with their memory, the
 * accessibility switch, and nodes that answer the service's lookups.
 */
public final class SaverTestSupport {

    /**
     * Robolectric has no per-process memory; this answers each pid's PSS as set by the test. It
     * also keeps every package the app asks to kill (Robolectric keeps only the last).
     */
    @Implements(ActivityManager.class)
    public static class MemoryShadow extends ShadowActivityManager {
        /**
         * Keyed by pid, in KB. It is filled by running and emptied only by reset, so pids from an
         * earlier running call stay until then.
         */
        static final Map<Integer, Integer> pssKb = new HashMap<>();
        /**
         * Kept in call order, duplicates included, until reset clears it.
         */
        public static final List<String> killed = new ArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
        }

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // One entry per pid asked for, in the same order.
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                Integer kb = pssKb.get(pids[i]);
                // Only otherPss is filled in, and a pid the test never gave memory reports 0
                // rather than failing.
                infos[i].otherPss = kb == null ? 0 : kb;
            }
            return infos;
        }
    }

    /** A node that finds, among its children, those with the text or view id asked for. */
    @Implements(AccessibilityNodeInfo.class)
    public static class FindingNodeShadow extends ShadowAccessibilityNodeInfo {
        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            return find(text, false);
        }

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String id) {
            return find(id, true);
        }

        private List<AccessibilityNodeInfo> find(String key, boolean byId) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            // Looks at direct children only, not deeper descendants, and matches the whole value
            // exactly. A child whose text or id is null never matches.
            for (int i = 0; i < getChildCount(); i++) {
                AccessibilityNodeInfo child = getChild(i);
                Object value = byId ? child.getViewIdResourceName() : child.getText();
                if (value != null && key.equals(value.toString())) {
                    found.add(child);
                }
            }
            return found;
        }
    }

    public static void reset() throws Exception {
        // The app's singletons keep the first test's objects; each test starts from fresh ones.
        for (Class<?> c : new Class<?>[]{PreferenceStore.class, WhiteListManager.class, PowerBoostManager.class}) {
            // Each class must have a static field named instance, or getDeclaredField throws and
            // the test fails in setUp.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        MemoryShadow.pssKb.clear();
        MemoryShadow.killed.clear();
        // The flag is static, so it is set back to true here; otherwise an earlier test that left
        // it down would drop this test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static void install(Context context, String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Any flag other than FLAG_SYSTEM stays zero.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Sets the running processes: name, pid and memory in MB, three values per process. */
    public static void running(Context context, Object... processes) {
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        // Reads the arguments in threes: name, pid, MB. A count not divisible by three overruns
        // the array, and a value of the wrong type throws ClassCastException.
        for (int i = 0; i < processes.length; i += 3) {
            int pid = (Integer) processes[i + 1];
            list.add(new ActivityManager.RunningAppProcessInfo((String) processes[i], pid, null));
            // Converts MB to KB, so 100 becomes 102400, in the unit the memory info fields use.
            MemoryShadow.pssKb.put(pid, (Integer) processes[i + 2] * 1024);
        }
        // Each call replaces the whole process list, while pssKb keeps the pids of earlier calls.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(list);
    }

    /**
     * Starts a real process named by the package, as Android's zygote names app processes, and
     * waits until /proc shows it.
     */
    public static Process spawn(String packageName) throws Exception {
        // exec -a replaces bash with sleep and gives it the package name as its argv[0]. The
        // process lives 120 seconds unless the caller destroys it.
        Process process = new ProcessBuilder("bash", "-c", "exec -a " + packageName + " sleep 120").start();
        // Polls every 10 ms, at most 200 times (about two seconds). If the process never shows up,
        // it is returned anyway.
        for (int i = 0; i < 200 && ProcessState.forCommand(packageName) == null; i++) {
            Thread.sleep(10);
        }
        return process;
    }

    public static void accessibility(Context context, boolean on) {
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, on ? 1 : 0);
        // Both settings are written: the on switch and the enabled-services list, which names this
        // app's PowerBoostService as package/class.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                on ? context.getPackageName() + "/" + PowerBoostService.class.getName() : "");
    }

    /** Runs the main looper in small steps, giving background threads time to post to it. */
    public static void idle(long millis) throws InterruptedException {
        // Each step moves the looper clock on 50 ms and sleeps 5 ms of real time, so idle(100)
        // makes two steps.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Idles until the condition holds, for at most the given time. */
    public static void idleUntil(long millis, java.util.function.BooleanSupplier done) throws InterruptedException {
        // The limit is wall-clock time, not looper time. On timeout the method returns without
        // failing, and the caller's next assertion reports it.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
