/*
 * Tests the settings screen and what it opens. That covers toggles stored in preferences and read
 * back by later screens, and the notification service's answer to the power indicator. It also
 * covers the battery details list, the about, license and policy pages, and feedback sent through
 * a share chooser. Before each test, the PreferenceStore and BatteryState singletons are nulled
 * and Butter Knife clicks are switched back on, since both are static and would carry over. Clicks
 * go through click, which runs the main looper after each one. Started activities and services are
 * read from the shadows' queues one at a time.
 */
package com.dravetra.batterysaver.master.activity;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.cooler.ProcessActivity;
import com.dravetra.batterysaver.master.service.BatteryService;
import com.dravetra.batterysaver.master.whitelist.WhiteListActivity;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import unnamed.BatteryState;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen, battery details, about, license, policy and feedback, one test a job.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app's singletons keep the first test's objects; each test starts from fresh ones.
        for (Class<?> c : new Class<?>[]{PreferenceStore.class, BatteryState.class}) {
            // Reflection on the private static field; null makes the next getInstance build a new
            // object around this test's application.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        enableClicks();
    }

    /** A test that ended right after a Butter Knife click leaves clicks off until its looper ran. */
    static void enableClicks() throws Exception {
        // The flag is static in Butter Knife, so a disabled state left by one test would drop
        // every click in the next.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    static void click(Activity activity, int id) {
        // Throws NullPointerException if the id is not in the current layout.
        activity.findViewById(id).performClick();
        // Butter Knife's debouncing lets the next click through only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        // Removes the intent from the queue, so two calls see two starts; gives null once none is
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void togglesAreStoredAndKeptAcrossRestarts() {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = first.get();
        TextView unit = settings.findViewById(R.id.temp_unit);
        // Celsius is the default with a fresh store.
        assertEquals("°C", unit.getText().toString());
        assertTrue(((JellyToggleButton) settings.findViewById(R.id.cb_power_indicator)).isChecked());
        // Drops services started during setup, so the next started service read below comes from
        // these clicks.
        shadowOf(app).clearStartedServices();

        click(settings, R.id.wifi_layout);
        click(settings, R.id.charging_smart_layout);
        click(settings, R.id.cpu_temp_unit);
        click(settings, R.id.power_indicator_layout);
        assertEquals("°F", unit.getText().toString());

        // The power indicator goes off: the service is told and takes the notification away.
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals("com.dravetra.batterysaver.master.ACTION_UPDATE_NOTIFICATION", update.getAction());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted by hand so the update has a notification to remove; the count falling to 0 shows
        // it was taken away.
        nm.notify(1605, new android.app.Notification());
        // Robolectric records service starts without running them, so the service is built here
        // with the captured intent; the arguments are flags 0 and start id 1.
        Robolectric.buildService(BatteryService.class, update).create().startCommand(0, 1);
        assertEquals(0, shadowOf(nm).size());
        // ... and on again brings it back.
        click(settings, R.id.power_indicator_layout);
        Robolectric.buildService(BatteryService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
        // One notification again, this time posted by the service itself.
        assertEquals(1, shadowOf(nm).size());
        // The first screen is destroyed before the second is built, so the second can only show
        // stored values.
        first.pause().stop().destroy();

        // A new settings screen and the details screen show what was stored.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // All four read checked: three were clicked once from off, and the power indicator went
        // off and back on.
        assertTrue(((JellyToggleButton) again.findViewById(R.id.bt_wifi)).isChecked());
        assertTrue(((JellyToggleButton) again.findViewById(R.id.bt_charging_smart)).isChecked());
        assertTrue(((JellyToggleButton) again.findViewById(R.id.cb_temp_unit)).isChecked());
        assertTrue(((JellyToggleButton) again.findViewById(R.id.cb_power_indicator)).isChecked());
        assertEquals("°F", ((TextView) again.findViewById(R.id.temp_unit)).getText().toString());
        // Here 30 stands for 30 °C, so row 0, the temperature row, shows 30 x 9/5 + 32 = 86.0 °F.
        BatteryState.getInstance(app).setTemperature(30);
        assertEquals("86.0°F", row(Robolectric.buildActivity(BatteryInfoActivity.class).setup().get(), 0)[1]);
        // The home and cooler screens follow the unit too.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("°F", ((TextView) home.findViewById(R.id.home_unit)).getText().toString());
        ProcessActivity cooler = Robolectric.buildActivity(ProcessActivity.class).setup().get();
        // Both screens are built after the unit was stored, so they read it when created.
        assertEquals("°F", ((TextView) cooler.findViewById(R.id.cpu_temp_unit)).getText().toString());
    }

    @Test
    public void rowsOpenTheirTargets() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each click idles the looper, so the next row's click is not debounced away.
        click(settings, R.id.battery_detail);
        assertEquals(BatteryInfoActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        click(settings, R.id.whitelist);
        assertEquals(WhiteListActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        click(settings, R.id.facebook_fan);
        Intent page = nextStarted(settings);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The expected address is read from the same string resource, so it follows that resource
        // if it changes.
        assertEquals(app.getString(R.string.facebook_page_url), page.getDataString());
        click(settings, R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        click(settings, R.id.about);
        assertEquals(AboutActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    /** The title and value a details row shows. */
    static String[] row(BatteryInfoActivity activity, int position) {
        // getView with a null convertView inflates a fresh row; the list must already have its
        // adapter from setup.
        ListView list = activity.findViewById(R.id.items);
        ListAdapter adapter = list.getAdapter();
        View view = adapter.getView(position, null, list);
        return new String[]{((TextView) view.findViewById(R.id.tv_title)).getText().toString(),
                ((TextView) view.findViewById(R.id.tv_subtitle)).getText().toString()};
    }

    @Test
    public void batteryDetailsShowNineRows() {
        // The running service takes the battery broadcast, as in the app.
        Robolectric.buildService(BatteryService.class).create();
        // These keys are the strings behind BatteryManager's level, scale, temperature, voltage
        // and technology extras; 310 tenths shows as 31.0°C and 4000 mV as 4.00V.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100)
                .putExtra("temperature", 310).putExtra("voltage", 4000).putExtra("technology", "Li-ion"));
        // Broadcasts reach receivers through the main looper, so it runs before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Set after the broadcast but before the details screen exists, and the capacity row still
        // shows 3000mAh, so the screen reads it at creation.
        PreferenceStore.getInstance(app).setBatteryCapacity(3000);

        BatteryInfoActivity details = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
        assertEquals(9, ((ListView) details.findViewById(R.id.items)).getAdapter().getCount());
        String[][] expected = {
                {"Temperature", "31.0°C"}, {"Voltage", "4.00V"}, {"Technology", "Li-ion"},
                {"Capacity", "3000mAh"}, {"Calls", "2h13min"}, {"Internet", "5h0min"},
                {"Music", "5h33min"}, {"Video", "2h33min"}, {"Standby", "200h0min"}};
        // Rows are fetched by position, so both order and text must match.
        for (int i = 0; i < expected.length; i++) {
            String[] shown = row(details, i);
            assertEquals(expected[i][0], shown[0]);
            assertEquals(expected[i][1], shown[1]);
        }
    }

    @Test
    public void aboutShowsVersionAndOpensLicenseAndPolicy() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.about_us_version)).getText().toString());

        click(about, R.id.tips_join_us_desc);
        Intent license = nextStarted(about);
        assertEquals(LicenseActivity.class.getName(), license.getComponent().getClassName());
        LicenseActivity licenseScreen = Robolectric.buildActivity(LicenseActivity.class, license).setup().get();
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals("file:///android_asset/license.html", shadowOf(licenseScreen.mWebview).getLastLoadedUrl());
        // Opening the asset throws IOException if the file is missing, which fails the test.
        assertTrue(app.getAssets().open("license.html").available() > 0);
        // A link off the bundled pages opens in a browser, away from the page's script bridge.
        WebViewClient client = shadowOf(licenseScreen.mWebview).getWebViewClient();
        // False keeps the bundled page inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(licenseScreen.mWebview, "file:///android_asset/license.html"));
        // True means the WebView does not load the link; the screen starts a view intent for it
        // instead.
        assertTrue(client.shouldOverrideUrlLoading(licenseScreen.mWebview, "https://www.apache.org/licenses/"));
        assertEquals("https://www.apache.org/licenses/", nextStarted(licenseScreen).getDataString());

        click(about, R.id.tv_privacy);
        Intent policy = nextStarted(about);
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        PolicyActivity policyScreen = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        assertEquals("file:///android_asset/policy.html", shadowOf(policyScreen.mWebview).getLastLoadedUrl());
        assertTrue(app.getAssets().open("policy.html").available() > 0);

        // The first-run splash's policy link opens the same page.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.text_policy).performClick();
        assertEquals(PolicyActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void feedbackGoesOutThroughAShareIntent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Nothing typed: a toast asks for text and nothing is sent.
        click(feedback, R.id.btn_send_feedback);
        assertEquals(app.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(feedback));
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.edt_content)).setText("The cooler is great");
        click(feedback, R.id.btn_send_feedback);
        Intent chooser = nextStarted(feedback);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("The cooler is great", send.getStringExtra(Intent.EXTRA_TEXT));
        // The screen closes itself once the text is handed off.
        assertTrue(feedback.isFinishing());
    }
}
