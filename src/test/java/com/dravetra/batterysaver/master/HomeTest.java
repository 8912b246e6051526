/*
 * Checks how the home screen turns battery broadcasts into level, voltage, temperature and time
 * figures. It also checks where the optimize button, tiles and menu lead, how back exits, and when
 * the rate and update dialogs appear. Each test starts from reset singletons with a 3000 mAh
 * capacity stored, then builds MainActivity and feeds it broadcasts or clicks. The main looper is
 * advanced so posted work and animations run before views are read. The static helpers read view
 * text and the wave paint, and nextStarted takes the next queued activity start off the shadow.
 */
package com.dravetra.batterysaver.master;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.dravetra.batterysaver.master.activity.MainActivity;
import com.dravetra.batterysaver.master.activity.SettingActivity;
import com.dravetra.batterysaver.master.cooler.ScanActivity;
import com.dravetra.batterysaver.master.dialog.DialogGift;
import com.dravetra.batterysaver.master.force.ForceActivity;
import com.dravetra.batterysaver.master.mode.ModeActivity;
import com.dravetra.batterysaver.master.optimize.OptimizeActivity;
import com.dravetra.batterysaver.master.view.BatteryView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PreferenceStore prefs;

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.resetSingletons();
        // Fetched after the reset, so this is the fresh store the screens below get, and the
        // capacity set here is the one their time figures use.
        prefs = PreferenceStore.getInstance(app);
        prefs.setBatteryCapacity(3000);
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if it is
     * missing from the tree.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int waveColor(BatteryView view) throws Exception {
        // The wave colour sits in a private Paint, so it is read by reflection; renaming that
        // field breaks this helper with NoSuchFieldException.
        Field paint = BatteryView.class.getDeclaredField("wavePaint");
        paint.setAccessible(true);
        return ((Paint) paint.get(view)).getColor();
    }

    private String nextStarted(MainActivity activity) {
        // Each call removes one intent from the shadow's queue; with nothing queued, the chained
        // call throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsBatteryFromBroadcast() throws Exception {
        prefs.setFahrenheit(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // Voltage is in millivolts and temperature in tenths of a degree Celsius, as
        // BatteryManager sends them: 4000 shows as 4.00, and 300 is 30.0 °C.
        app.sendBroadcast(HomeTestSupport.battery(15, 100, 4000, 300, 0,
                BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Lets the receiver's posted work run before the views are read.
        HomeTestSupport.idle(10);
        assertEquals("15", text(root, R.id.home_battery_process));
        assertEquals(app.getColor(R.color.battery_low_color), waveColor(activity.batteryView));
        assertEquals("4.00", text(root, R.id.home_voltage_process));
        // With Fahrenheit stored, 30 °C becomes 30 x 9/5 + 32 = 86.
        assertEquals("86", text(root, R.id.home_temp_process));
        assertEquals(app.getString(R.string.fahrenheit), text(root, R.id.home_unit));
        assertEquals(app.getString(R.string.time_left), text(root, R.id.time_left_title));
        // 15 % of a 3000 mAh battery: 15 x 9 min = 2 h 15 min.
        assertEquals("2", text(root, R.id.scroll_hour_number));
        assertEquals("15", text(root, R.id.scroll_minute_number));
        // 4 V at 15 %: call 0.67 h, internet 1.5 h.
        assertEquals("0h 40min", text(root, R.id.time_show_call));
        assertEquals("1h 30min", text(root, R.id.time_show_net));

        // Plugged in on AC at 40 %: 60 % to go at 1 min each.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(HomeTestSupport.battery(40, 100, 4000, 300, BatteryManager.BATTERY_PLUGGED_AC,
                BatteryManager.BATTERY_STATUS_CHARGING));
        HomeTestSupport.idle(10);
        assertEquals(app.getString(R.string.charging_time), text(root, R.id.time_left_title));
        assertEquals(app.getColor(R.color.colorAccent), waveColor(activity.batteryView));
        // 60 minutes left are shown as 1 hour and 0 minutes.
        assertEquals("1", text(root, R.id.scroll_hour_number));
        assertEquals("0", text(root, R.id.scroll_minute_number));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.charging_complete).getVisibility());

        app.sendBroadcast(HomeTestSupport.battery(100, 100, 4000, 300, BatteryManager.BATTERY_PLUGGED_AC,
                BatteryManager.BATTERY_STATUS_FULL));
        HomeTestSupport.idle(10);
        // A full status shows the completion view and takes the time row out of the layout
        // altogether.
        assertEquals(View.VISIBLE, root.findViewById(R.id.charging_complete).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.time_left).getVisibility());
    }

    @Test
    public void homeEntrancesMenuAndBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.button_optimize).performClick();
        Intent optimize = shadowOf(activity).getNextStartedActivity();
        assertEquals(OptimizeActivity.class.getName(), optimize.getComponent().getClassName());
        // Only the presence of the level extra is checked, not its value.
        assertTrue(optimize.hasExtra("level"));
        HomeTestSupport.idle(10);

        // Each tile opens its screen once its animation has run.
        int[] tiles = {R.id.mode_layout, R.id.saver_layout, R.id.cooler_layout};
        Class<?>[] screens = {ModeActivity.class, ForceActivity.class, ScanActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // Null right after the click shows that the start waits behind the tile's animation
            // instead of happening at once.
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            // 500 ms of looper time is enough for each tile's animation to end and its start to be
            // queued.
            HomeTestSupport.idle(500);
            assertEquals(screens[i].getName(), nextStarted(activity));
        }

        // clickMenuItem returns true only if the item was found and handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_gift));
        assertEquals(DialogGift.class.getName(), nextStarted(activity));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_setting));
        assertEquals(SettingActivity.class.getName(), nextStarted(activity));

        activity.onBackPressed();
        // The first back press only warns with a toast; the second one finishes the activity.
        assertEquals(app.getString(R.string.exit_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratePromptAfterFirstOptimizeAndUpdatePrompt() {
        // What the first optimization stores.
        prefs.setAppOptimizeRate(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is up right after setup because the flag was stored before the activity was
        // built.
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        // Showing the prompt clears the flag, so a later start would not show it again while the
        // flag stays false.
        assertFalse(prefs.isAppOptimizeRate());
        rate.findViewById(R.id.btn_rate).performClick();
        assertTrue(prefs.isAppRated());
        assertFalse(rate.isShowing());
        // The store page is started through the application, so its queue is read rather than the
        // activity's.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains(app.getPackageName()));
        activity.finish();

        // Rated: no rate prompt; remote config names a newer version: the update prompt.
        FirebaseRemoteConfig.getInstance().setTestValue("security_battery_version", 1000L);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The update dialog comes from posted work, so the looper runs before the dialog is looked
        // up.
        HomeTestSupport.idle(10);
        // getLatestAlertDialog returns the newest dialog, which is now the update prompt.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.btn_update).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains(app.getPackageName()));
        HomeTestSupport.idle(10);
        // The dialog is gone only after the looper has run once the store page was started.
        assertFalse(update.isShowing());
    }
}
