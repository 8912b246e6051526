/*
 * Checks two rules directly: the estimate behind the gained time, and the five-minute recent
 * window. estimate moves the stored last-optimize time back, calls animateTimeEstimate on a screen
 * already open and reads back what it stored, so the gain can be sampled many times without
 * running a new scan. Like the jobs test, it needs setUp's reset first and tearDown to end spawned
 * processes.
 */
package com.dravetra.batterysaver.master.optimize;

import android.app.Application;
import android.view.View;

import com.dravetra.batterysaver.master.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the optimize jobs rest on: how the gained time is estimated, and how long a result
 * counts as recent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OptimizeTestSupport.KillRecorder.class)
public class OptimizeRulesTest {

    private Application app;
    private PreferenceStore prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = OptimizeTestSupport.reset(app);
    }

    @After
    public void tearDown() throws Exception {
        OptimizeTestSupport.stopApps();
    }

    /**
     * Returns what animateTimeEstimate stored, so each call overwrites the previous result.
     */
    private int estimate(OptimizeActivity activity, long sinceLastOptimize) {
        prefs.setCurrentTimeOptimize(System.currentTimeMillis() - sinceLastOptimize);
        activity.animateTimeEstimate();
        return prefs.getTimeIncrement();
    }

    private static void assertMinutes(int seconds, int fromMinutes, int toMinutes) {
        // Whole minutes only, bounds inclusive: 180 s passes for 1 to 5, and 390 s fails as it is
        // not a multiple of 60.
        assertTrue(seconds + " s", seconds % 60 == 0 && seconds >= fromMinutes * 60 && seconds <= toMinutes * 60);
    }

    @Test
    public void gainedTimeComesFromAppsOrFromTimeSinceLastOptimize() throws Exception {
        // No app to close: a short gain of 1 to 5 whole minutes.
        prefs.setCurrentTimeOptimize(0);
        // Opened with a last-optimize time of 0, long past, so the screen scans and finds no app
        // to close.
        OptimizeActivity idle = OptimizeTestSupport.open(app, 80);
        // The short gain is random, so twenty draws check its range.
        for (int i = 0; i < 20; i++) {
            assertMinutes(estimate(idle, 30 * 60 * 1000L), 1, 5);
        }

        // Six apps or more: the level's share of the seconds since the last optimize.
        for (int i = 0; i < 6; i++) {
            OptimizeTestSupport.runApp(app, "com.example.optimize.app" + i);
        }
        prefs.setCurrentTimeOptimize(0);
        // Six running apps; after 800 ms the grid lists them along with its 15 other entries.
        OptimizeActivity busy = OptimizeTestSupport.open(app, 50);
        OptimizeTestSupport.idle(busy, 800);
        assertEquals(6 + 15, busy.mOptimizeAppView.appGrid.getAdapter().getCount());
        // Half an hour at 50 % gives 1800 s x 50 / 100 = 900 s; the upper bound of 905 allows for
        // time passing between storing the time and estimating.
        int half = estimate(busy, 30 * 60 * 1000L);
        assertTrue(half + " s", half >= 900 && half <= 905);
        // Under a minute becomes 1 to 5 minutes; over three hours is held under three hours.
        assertMinutes(estimate(busy, 90 * 1000L), 1, 5);
        // Ten hours at 50 % is five hours, past three, so the gain lands in 161 to 177 minutes,
        // and ten draws cover its randomness. The 90 s case above halves to 45 s, under a minute,
        // hence 1 to 5 minutes.
        for (int i = 0; i < 10; i++) {
            assertMinutes(estimate(busy, 10 * 3600 * 1000L), 161, 177);
        }
        // Weeks ago, or never, is long ago too.
        assertMinutes(estimate(busy, 30 * 24 * 3600 * 1000L), 161, 177);
        // Subtracting the current time stores a last-optimize time of 0, as if the device had
        // never been optimized.
        assertMinutes(estimate(busy, System.currentTimeMillis()), 161, 177);
    }

    @Test
    public void resultCountsAsRecentForFiveMinutes() throws Exception {
        long now = System.currentTimeMillis();
        // Just optimized, and still a moment before the window closes: the stored result shows.
        for (long ago : new long[]{1000L, 290 * 1000L}) {
            prefs.setCurrentTimeOptimize(now - ago);
            OptimizeActivity activity = OptimizeTestSupport.open(app, 50);
            assertEquals(View.INVISIBLE, activity.mScanProgressView.getVisibility());
            assertEquals(View.VISIBLE, activity.mTimeLayout.getVisibility());
            assertTrue(OptimizeTestSupport.KillRecorder.killed.isEmpty());
        }
        // Longer ago: a new scan runs.
        prefs.setCurrentTimeOptimize(now - 330 * 1000L);
        // At 330 s the window has closed: a scan runs, and even this app's own package is passed
        // to kill.
        OptimizeActivity activity = OptimizeTestSupport.open(app, 50);
        assertEquals(View.VISIBLE, activity.mScanProgressView.getVisibility());
        assertEquals(View.GONE, activity.mTimeLayout.getVisibility());
        assertTrue(OptimizeTestSupport.KillRecorder.killed.contains(app.getPackageName()));
        // 11 s covers the scan and its ending, leaving a fresh result with the great heading.
        OptimizeTestSupport.idle(activity, 11000);
        assertEquals(View.VISIBLE, activity.mResultLayout.getVisibility());
        assertEquals(app.getString(R.string.great), OptimizeJobsTest.text(activity.findViewById(R.id.great)));
    }
}
