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
        HomeTestSupport.resetSingletons();
    }

    @Test
    public void firstStartAgreesThenNextStartShowsPlainSplashAndHome() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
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

        first.findViewById(R.id.btn_start).performClick();
        assertTrue(PreferenceStore.getInstance(first).isPolicyAgree());
        assertEquals(MainActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Next start: the plain splash, then home on its own.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(second.findViewById(R.id.btn_start));
        assertNotNull(second.findViewById(R.id.icon));
        HomeTestSupport.idle(1600);
        Intent home = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(second.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                main.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, main.optimizeFrame.getVisibility());
    }
}
