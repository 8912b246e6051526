/*
 * Checks the rules under the cooler flows. ProcessDataQuery lists real /proc processes, with or
 * without a filter to installed packages, and BackgroundProcessKiller picks which packages to kill
 * in modes 2, 3 and 4. ScanActivity and CoolDownActivity follow a five-minute window on the last
 * cooling time. The first test spawns real sleep processes and always stops them in finally; kills
 * are only recorded, by the shadow from CoolerTestSupport. The second test chains scans and
 * cool-down screens that share one PreferenceStore, so each step first sets the stored time or
 * drop it needs.
 */
package com.dravetra.batterysaver.master.cooler;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.github.belvilio.systempanel.data.Exclusions;
import com.github.belvilio.systempanel.data.ProcessData;
import com.github.belvilio.systempanel.data.ProcessDataQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import unnamed.BackgroundProcessKiller;
import unnamed.PreferenceStore;
import unnamed.WhiteListManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the cooler jobs rest on: which processes are read and which are killed, and the
 * five-minute window after a cooling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CoolerTestSupport.KillRecorder.class)
public class CoolerRulesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CoolerTestSupport.resetSingletons();
    }

    /**
     * Linear search by process name. It returns null when the name is absent, which the tests use
     * to prove a process is not listed.
     */
    private static ProcessData find(Set<ProcessData> processes, String name) {
        for (ProcessData data : processes) {
            if (name.equals(data.getProcessName())) {
                return data;
            }
        }
        return null;
    }

    @Test
    public void runningAppsAreReadFromProcAndExcludedOrProtectedOnesSurvive() throws Exception {
        String one = CoolerTestSupport.unique("com.example.coolerone");
        String two = CoolerTestSupport.unique("com.example.coolertwo");
        CoolerTestSupport.install(app, one, "One");
        CoolerTestSupport.install(app, two, "Two");
        Process first = CoolerTestSupport.spawn(one);
        Process second = CoolerTestSupport.spawn(two);
        try {
            // Only processes of installed packages, by label and real pid; an installed app that
            // does not run is not listed.
            CoolerTestSupport.install(app, CoolerTestSupport.unique("com.example.coolerasleep"), "Asleep");
            // update(true) keeps only processes whose name is an installed package. The asleep
            // package is installed but has no process, so the count is the two spawned apps.
            Set<ProcessData> apps = new ProcessDataQuery(app).update(true);
            assertEquals(2, apps.size());
            ProcessData data = find(apps, one);
            assertEquals("One", data.getDisplayName().toString());
            // The pid must match the one the OS gave the spawned process.
            assertEquals(first.pid(), data.getPid());
            assertTrue(data.exists());
            // Without the filter, processes of no installed package come too.
            String otherName = CoolerTestSupport.unique("com.example.coolerother");
            Process other = CoolerTestSupport.spawn(otherName);
            // This process belongs to no installed package: the filter hides it, and update(false)
            // lists it.
            assertNull(find(new ProcessDataQuery(app).update(true), otherName));
            assertEquals(other.pid(), find(new ProcessDataQuery(app).update(false), otherName).getPid());
            CoolerTestSupport.stop(other);

            // Mode 3 spares excluded apps, and this app itself only when excluded.
            Exclusions.setExcluded(app, one, true);
            // Mode 3 skips one, which is excluded. It kills two and the app's own package, which
            // are not.
            new BackgroundProcessKiller(app).killBackgroundApps(3);
            List<String> killed = CoolerTestSupport.KillRecorder.killed;
            assertFalse(killed.contains(one));
            assertTrue(killed.contains(two));
            assertTrue(killed.contains(app.getPackageName()));
            killed.clear();
            // Once the app itself is excluded, the next mode 3 run leaves it alone.
            Exclusions.setExcluded(app, app.getPackageName(), true);
            new BackgroundProcessKiller(app).killBackgroundApps(3);
            assertFalse(killed.contains(app.getPackageName()));
            // Mode 4 ignores exclusions but never touches the white list.
            Exclusions.setExcluded(app, one, false);
            assertFalse(Exclusions.isExcluded(app, one));
            // Mode 2 goes by the importance that ActivityManager gives: background goes, foreground stays.
            ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(one, (int) first.pid(), null);
            background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(background,
                    new ActivityManager.RunningAppProcessInfo(two, (int) second.pid(), null)));
            killed.clear();
            new BackgroundProcessKiller(app).killBackgroundApps(2);
            assertEquals(Arrays.asList(one), killed);
            // With two on the white list, mode 4 kills one and leaves two.
            WhiteListManager.getInstance(app).add("Two", two);
            killed.clear();
            new BackgroundProcessKiller(app).killBackgroundApps(4);
            assertTrue(killed.contains(one));
            assertFalse(killed.contains(two));

            // A process that ended is no longer listed.
            CoolerTestSupport.stop(first);
            // stop waits for the process to end, so the query no longer finds it in /proc. The
            // finally block stops it again; destroy and waitFor on an ended process return at
            // once.
            assertNull(find(new ProcessDataQuery(app).update(true), one));
        } finally {
            CoolerTestSupport.stop(first, second);
        }
    }

    /**
     * Builds a scan and idles 5 s of looper time, past the 600 ms wait and 4 s sweep, then returns
     * the intent for the screen the scan started.
     */
    private Intent scanOnce() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(scan).getNextStartedActivity();
    }

    @Test
    public void withinFiveMinutesTheStoredResultShows() {
        // The scan screen plays its sound, so Robolectric's player must know the clip.
        CoolerJobsTest.knowScanSound(app);
        PreferenceStore settings = PreferenceStore.getInstance(app);
        // Sixty seconds ago is inside the five-minute window.
        long minuteAgo = System.currentTimeMillis() - 60 * 1000L;
        settings.setLastCoolingTime(minuteAgo);
        Intent recent = scanOnce();
        assertEquals(CoolDownActivity.class.getName(), recent.getComponent().getClassName());
        assertTrue(recent.getBooleanExtra("IS_COOLING", false));
        // A scan inside the window leaves the stored time unchanged.
        assertEquals(minuteAgo, settings.getLastCoolingTime());

        long before = System.currentTimeMillis();
        // Six minutes ago is outside the window, so the scan goes to the list and stamps the
        // cooling time anew.
        settings.setLastCoolingTime(before - 6 * 60 * 1000L);
        assertEquals(ProcessActivity.class.getName(), scanOnce().getComponent().getClassName());
        assertTrue(settings.getLastCoolingTime() >= before);

        // Within the window the stored drop and the already-optimized text show at once.
        settings.setTempCurrent(2.5);
        // A stored drop of 2.5 shows as "2.5" plus the celsius string, because this store's
        // Fahrenheit setting is off.
        CoolDownActivity done = Robolectric.buildActivity(CoolDownActivity.class,
                new Intent(app, CoolDownActivity.class).putExtra("IS_COOLING", true)).setup().get();
        assertEquals(View.VISIBLE, done.resultView.getVisibility());
        assertEquals(app.getString(R.string.text_dropped, String.format("%.1f", 2.5) + app.getString(R.string.celsius)),
                ((TextView) done.resultView.findViewById(R.id.rate_title)).getText().toString());
        assertEquals(app.getString(R.string.text_phone_has_optimized),
                ((TextView) done.resultView.findViewById(R.id.notice)).getText().toString());
        assertEquals(View.GONE, done.resultView.findViewById(R.id.great).getVisibility());
        // A tick of 0 shows the stored-result path ran no cool-down.
        assertEquals(0, CoolDownActivity.getTick(done));

        // With nothing stored, a new drop is drawn and kept.
        settings.setTempCurrent(-1.0);
        CoolDownActivity fresh = Robolectric.buildActivity(CoolDownActivity.class,
                new Intent(app, CoolDownActivity.class).putExtra("IS_COOLING", true)).setup().get();
        // The new drop is written back to the store, which is why it can be read here.
        double drop = settings.getTempCurrent();
        assertTrue("drop " + drop, drop >= 2.0 && drop < 3.85);
        assertEquals(app.getString(R.string.text_dropped, String.format("%.1f", drop) + app.getString(R.string.celsius)),
                ((TextView) fresh.resultView.findViewById(R.id.notice)).getText().toString());
    }
}
