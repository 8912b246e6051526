/*
 * Checks three settings-screen rules with Robolectric activities: a second tap before the main
 * looper idles is ignored, whitespace-only feedback raises a toast and starts nothing, and the
 * home menu item finishes every screen. The debounce check depends on the looper not being idled
 * between the first two taps, so each idle() call marks where a debounce window ends.
 */
package com.dravetra.batterysaver.master.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.dravetra.batterysaver.master.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules under the settings jobs: taps are debounced, blank feedback is not sent, the up arrow
 * closes each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    @Before
    public void setUp() throws Exception {
        // Shared step from SettingsJobsTest, run before each test; the debounce test below needs
        // its very first tap to count.
        SettingsJobsTest.enableClicks();
    }

    @Test
    public void rapidRepeatTapsCountOnceAndBlankFeedbackStays() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        PreferenceStore store = PreferenceStore.getInstance(settings);
        boolean wifi = store.isSettingWifi();
        settings.findViewById(R.id.wifi_layout).performClick();
        // The second tap lands before the looper has run anything the first one posted, so the
        // flag flips only once, from wifi to !wifi, and not back.
        settings.findViewById(R.id.wifi_layout).performClick();
        assertEquals(!wifi, store.isSettingWifi());
        // Idling runs the posted re-enable, which is why the third tap counts and returns the flag
        // to its starting value.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.wifi_layout).performClick();
        assertEquals(wifi, store.isSettingWifi());
        shadowOf(Looper.getMainLooper()).idle();

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("  \n ");
        // Spaces and a newline count as blank, so the send tap must show the feedback_empty toast
        // and start no activity.
        feedback.findViewById(R.id.btn_send_feedback).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feedback_empty),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void upArrowClosesEachScreen() {
        Class<?>[] screens = {SettingActivity.class, AboutActivity.class, LicenseActivity.class,
                PolicyActivity.class, FeedbackActivity.class, BatteryInfoActivity.class};
        for (Class<?> screen : screens) {
            // asSubclass lets one loop build all six screens as Activities, and the assertion
            // message names the screen that did not finish.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
