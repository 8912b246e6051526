/*
 * Gives the cooler tests fresh app singletons, fake installed packages, uniquely named real
 * processes that /proc lists under a package name, and a shadow ActivityManager that records kill
 * requests. resetSingletons must run before each test, because the singletons, the kill record and
 * the debounce flag are static and outlive a test.
 */
package com.dravetra.batterysaver.master.cooler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.github.belvilio.systempanel.device.ProcessState;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceStore;
import unnamed.WhiteListManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the cooler tests share: fresh app singletons, real processes under package names, and a
 * record of every package the app asks the system to kill.
 */
final class CoolerTestSupport {

    /** Robolectric keeps only the last package killed; this keeps them all. */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        /**
         * Static, so it collects requests from every activity and killer in a test;
         * resetSingletons clears it.
         */
        static final List<String> killed = new ArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
        }
    }

    static void resetSingletons() throws Exception {
        // The app's singletons keep the first test's context; each test starts from fresh ones.
        for (Class<?> c : new Class<?>[]{PreferenceStore.class, WhiteListManager.class}) {
            // Throws if either class has no static field named instance. Nulling the field means
            // the next getInstance cannot hand back the one built with an earlier test's context.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        KillRecorder.killed.clear();
        // A debounced click elsewhere that was never followed by its re-enable would swallow ours.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A package name no other run on this machine uses, so parallel builds don't see each other. */
    static String unique(String packageName) {
        // The suffix is the low 32 bits of nanoTime in base 36 plus a random 0–999. For example,
        // 1295 and 417 give "com.example.coolerone_zz417".
        return packageName + "_" + Long.toString(System.nanoTime() & 0xffffffffL, 36) + (int) (Math.random() * 1000);
    }

    /** Installs a package with the given label, as the package manager would list it. */
    static void install(Context context, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The label is set here so that lists show the given name for the package.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Starts a real process named like an app process (its first argument is the package name, as
     * Android's zygote names them) and waits until /proc shows it.
     */
    static Process spawn(String packageName) throws Exception {
        // exec -a replaces bash with sleep and sets its argv[0] to the package name, so its /proc
        // entry shows that name. sleep 120 bounds the process's life if stop is never reached.
        Process process = new ProcessBuilder("bash", "-c", "exec -a " + packageName + " sleep 120").start();
        // Polls up to 200 × 10 ms = 2 s. It returns even if the process was never seen, so a slow
        // start shows up as a failed assertion later.
        for (int i = 0; i < 200 && ProcessState.forCommand(packageName) == null; i++) {
            Thread.sleep(10);
        }
        return process;
    }

    static void stop(Process... processes) throws Exception {
        for (Process process : processes) {
            if (process != null) {
                process.destroy();
                // waitFor ensures the process is gone before the next /proc read; null entries are
                // skipped.
                process.waitFor();
            }
        }
    }
}
