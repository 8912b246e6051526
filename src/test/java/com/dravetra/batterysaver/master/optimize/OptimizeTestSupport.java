/*
 * Static helpers that each optimize test calls in a fixed order: reset in setUp, runApp to make
 * background apps, open or buildActivity to start the screen, idle to move time, and stopApps in
 * tearDown. KillRecorder is installed as a shadow by the tests' Config. Its list and running are
 * static, so reset and stopApps must clear them between tests.
 */
package com.dravetra.batterysaver.master.optimize;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.github.belvilio.systempanel.device.ProcessState;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.BatteryState;
import unnamed.OptimizeIntents;
import unnamed.PreferenceStore;
import unnamed.WhiteListManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the optimize tests share: fresh app singletons, running apps made of real processes, a
 * record of every package the app asks the system to kill, and the main looper's clock.
 */
final class OptimizeTestSupport {

    private OptimizeTestSupport() {
    }

    /** Robolectric keeps only the last package killed; this keeps them all. */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        /**
         * Every package passed to killBackgroundProcesses, in call order with duplicates kept;
         * reset clears it.
         */
        static final List<String> killed = new ArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
        }
    }

    /**
     * Processes started by runApp and destroyed by stopApps.
     */
    static final List<Process> running = new ArrayList<>();

    static PreferenceStore reset(Context context) throws Exception {
        // The app's singletons keep the first test's context; each test starts from fresh ones.
        for (Class<?> c : new Class<?>[]{PreferenceStore.class, WhiteListManager.class, BatteryState.class}) {
            // Each singleton class must declare a static field named instance, or getDeclaredField
            // throws and setUp fails.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        KillRecorder.killed.clear();
        // Animation frames wait for the test's clock instead of moving it.
        ShadowChoreographer.setPaused(true);
        // After this, getNextStartedService sees only the services a test starts.
        shadowOf((Application) context).clearStartedServices();
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        prefs.setBatteryCapacity(3000);
        return prefs;
    }

    /**
     * An installed app with a running process: the process is real and named by its package, as
     * Android's zygote names app processes.
     */
    static void runApp(Context context, String packageName) throws Exception {
        // A package info with a matching application info is installed, so the package manager
        // knows the app.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        // exec -a sets the process's argv[0] to the package name while sleep keeps it alive for up
        // to 120 s; bash must be present on the test machine.
        running.add(new ProcessBuilder("bash", "-c", "exec -a " + packageName + " sleep 120").start());
        // Polls every 10 ms, at most 300 times or about 3 s, until ProcessState finds a process
        // with that command; if none ever appears, the method returns anyway.
        for (int i = 0; i < 300 && ProcessState.forCommand(packageName) == null; i++) {
            Thread.sleep(10);
        }
    }

    static void stopApps() throws Exception {
        for (Process process : running) {
            process.destroy();
            // Waiting for exit keeps a dying process out of the next test's process list.
            process.waitFor();
        }
        running.clear();
    }

    static OptimizeActivity open(Context context, int level) {
        // Builds the same intent the app itself uses and runs the screen through Robolectric's
        // full setup lifecycle.
        Intent intent = OptimizeIntents.createOptimizeIntent(context, level);
        return Robolectric.buildActivity(OptimizeActivity.class, intent).setup().get();
    }

    /**
     * Runs the clock on, drawing the screen at each step as the display would, at the frame's
     * time: layout animations, such as the app grid's, start and end only when drawn.
     */
    static void idle(Activity activity, long millis) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Canvas canvas = null;
        // Steps are 50 ms, rounded up: 800 ms is 16 steps, while 820 ms is 17 steps, so 850 ms
        // pass.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Object info = attachInfo.get(screen);
            // Drawing waits until the window is attached and laid out; before that, a step only
            // advances the clock.
            if (info != null && screen.getWidth() > 0) {
                Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
                drawingTime.setAccessible(true);
                // Setting the attach info's drawing time to the looper's uptime makes animations
                // see this frame's time.
                drawingTime.setLong(info, SystemClock.uptimeMillis());
                // One bitmap canvas, sized at the first draw, is reused for every later frame.
                if (canvas == null) {
                    canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
                }
                screen.draw(canvas);
            }
        }
    }
}
