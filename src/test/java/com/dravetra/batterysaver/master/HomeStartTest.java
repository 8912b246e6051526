/*
 * Drives the splash screen across three launches under Robolectric. The first two show the
 * first-run intro with its agreement step, and the Start tap stores the agreement. The third
 * launch reads that stored agreement and shows the plain splash, which leads straight to home. The
 * singletons are cleared before the test so no agreement carries in from elsewhere. Started
 * activities are read from the shadow's queue, where each read takes one intent off.
 */
package com.dravetra.batterysaver.master;

import android.content.Intent;
import android.view.View;

import com.dravetra.batterysaver.master.activity.MainActivity;
import com.dravetra.batterysaver.master.activity.PolicyActivity;
import com.dravetra.batterysaver.master.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Before
    public void setUp() throws Exception {
        // Without this, a store left over from an earlier test could already hold the agreement
        // and skip the intro.
        HomeTestSupport.resetSingletons();
    }

    @Test
    public void firstStartAgreesThenNextStartShowsPlainSplashAndHome() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intro is expected to have finished its fade-ins within 2.6 s of looper time.
        HomeTestSupport.idle(2600);
        // Icon, name and slogan have faded in; the Start button and the policy link are there.
        assertEquals(View.VISIBLE, first.findViewById(R.id.icon).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.app_name).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.slogan).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_policy).getVisibility());
        // Without agreement the splash waits.
        assertNull(shadowOf(first).getNextStartedActivity());

        first.findViewById(R.id.text_policy).performClick();
        assertEquals(PolicyActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Start tapped 0.9 s into the intro opens home once; the intro's end opens no second one.
        // Frames wait, so the intro moves frame by frame as the test says.
        ShadowChoreographer.setPaused(true);
        SplashActivity tapped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 57 steps of 16 ms make 912 ms, so the tap lands just past 0.9 s while the intro is still
        // running.
        for (int t = 0; t < 900; t += 16) {
            HomeTestSupport.idle(16);
        }
        tapped.findViewById(R.id.btn_start).performClick();
        // Reads the same store the tap wrote, since the singleton was not reset in between.
        assertTrue(PreferenceStore.getInstance(tapped).isPolicyAgree());
        assertEquals(MainActivity.class.getName(),
                shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tapped.isFinishing());
        // 63 more steps, 1008 ms, run the rest of the intro, so any start it made at its end would
        // now be queued.
        for (int t = 0; t < 1000; t += 16) {
            HomeTestSupport.idle(16);
        }
        assertNull(shadowOf(tapped).getNextStartedActivity());
        // Frames are released again before the next splash, so its timing runs normally.
        ShadowChoreographer.setPaused(false);

        // Next start: the plain splash, then home on its own.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The plain layout has no Start button, so the lookup gives null while the shared icon is
        // still found.
        assertNull(second.findViewById(R.id.btn_start));
        assertNotNull(second.findViewById(R.id.icon));
        HomeTestSupport.idle(1600);
        Intent home = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(second.isFinishing());

        // Built from the very intent the splash started, as the system would build it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                main.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, main.optimizeFrame.getVisibility());
    }
}
