/*
 * Robolectric tests of the battery numbers the app derives from broadcasts built by
 * HomeTestSupport.battery. They cover the percent on the home and charging screens, in
 * BatteryState and in the notification icon; the remaining-time estimates and the Optimize bonus;
 * and the temperature and voltage display. Each test builds real activities or the service, sends
 * an intent, then idles the main looper so the receivers have run before any assertion. Shared
 * state is reset before each test so that values stored by one test cannot leak into the next.
 */
package com.dravetra.batterysaver.master;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import com.dravetra.batterysaver.master.activity.ChargingSmartActivity;
import com.dravetra.batterysaver.master.activity.MainActivity;
import com.dravetra.batterysaver.master.optimize.view.DXScrollTimeView;
import com.dravetra.batterysaver.master.service.BatteryService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BatteryState;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * Status codes passed as the last argument of HomeTestSupport.battery.
     */
    private static final int DISCHARGING = BatteryManager.BATTERY_STATUS_DISCHARGING;
    private static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;

    private final Application app = RuntimeEnvironment.getApplication();
    private PreferenceStore prefs;

    @Before
    public void setUp() throws Exception {
        // Runs before getInstance, so prefs refers to the store created after the reset, not one
        // left from an earlier test.
        HomeTestSupport.resetSingletons();
        prefs = PreferenceStore.getInstance(app);
        // A fixed capacity gives the estimates below a known base.
        prefs.setBatteryCapacity(3000);
    }

    private void send(Intent intent) {
        // The broadcast is handled on the main looper; idling 10 ms lets every registered receiver
        // process it before the caller asserts.
        app.sendBroadcast(intent);
        HomeTestSupport.idle(10);
    }

    private static String time(View root) {
        // Hour and minute are joined without padding, so two hours reads "2:0", not "02:00".
        return HomeTest.text(root, R.id.scroll_hour_number) + ":" + HomeTest.text(root, R.id.scroll_minute_number);
    }

    @Test
    public void percentIsScaledAndClampedOnEveryScreen() {
        View home = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // 57 of 200 is 28.5, shown as 28: the percent is truncated, not rounded.
        send(HomeTestSupport.battery(57, 200, 4000, 300, 0, DISCHARGING));
        assertEquals("28", HomeTest.text(home, R.id.home_battery_process));
        // A level above the scale, here with a zero scale, still shows 100.
        send(HomeTestSupport.battery(130, 0, 4000, 300, 0, DISCHARGING));
        assertEquals("100", HomeTest.text(home, R.id.home_battery_process));
        // A negative level floors at 0.
        send(HomeTestSupport.battery(-5, 100, 4000, 300, 0, DISCHARGING));
        assertEquals("0", HomeTest.text(home, R.id.home_battery_process));

        View charging = Robolectric.buildActivity(ChargingSmartActivity.class).setup().get()
                .getWindow().getDecorView();
        send(HomeTestSupport.battery(57, 200, 4000, 300, 0, DISCHARGING));
        // The charging screen applies the same rule, 28.5 shown as 28, followed by a percent sign.
        assertEquals("28%", HomeTest.text(charging, R.id.text_process));

        // The service stores the percent the notification and Optimize read.
        Robolectric.buildService(BatteryService.class).create();
        send(HomeTestSupport.battery(45, 50, 4000, 300, 0, DISCHARGING));
        // 45 of 50 is stored as 90.
        assertEquals(90, BatteryState.getInstance().getLevel());
        send(HomeTestSupport.battery(150, 100, 4000, 300, 0, DISCHARGING));
        // 150 of 100 is clamped to 100 before it is stored.
        assertEquals(100, BatteryState.getInstance().getLevel());
        send(HomeTestSupport.battery(30, -1, 4000, 300, 0, DISCHARGING));
        // With a scale of -1, the level itself, 30, is stored as the percent.
        assertEquals(30, BatteryState.getInstance().getLevel());
        send(HomeTestSupport.battery(-3, 100, 4000, 300, 0, DISCHARGING));
        // A negative level selects the 0 % small icon on the ongoing notification 1605.
        assertEquals(R.drawable.stat_battery_0, shadowOf((NotificationManager) app.getSystemService(
                Context.NOTIFICATION_SERVICE)).getNotification(1605).getSmallIcon().getResId());
    }

    @Test
    public void timeEstimatesFollowPlugAndOptimizeIncrement() {
        View home = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // 50 % x 9 min = 7 h 30 min; an optimize under 5 min ago adds its 10 min.
        prefs.setCurrentTimeOptimize(System.currentTimeMillis());
        // The increment is in seconds: 600 adds 10 minutes to the 450-minute estimate.
        prefs.setTimeIncrement(600);
        send(HomeTestSupport.battery(50, 100, 4000, 300, 0, DISCHARGING));
        // 450 + 10 = 460 minutes, shown as 7:40.
        assertEquals("7:40", time(home));
        // An optimize 6 min ago no longer counts, and its increment is dropped.
        prefs.setCurrentTimeOptimize(System.currentTimeMillis() - 6 * 60 * 1000);
        send(HomeTestSupport.battery(50, 100, 4000, 300, 0, DISCHARGING));
        assertEquals("7:30", time(home));
        // The expired bonus is also cleared from the preferences, not just left out of the
        // estimate.
        assertEquals(0, prefs.getTimeIncrement());
        // Charging on USB at 2 min per percent; an unknown plug gives no estimate.
        send(HomeTestSupport.battery(40, 100, 4000, 300, BatteryManager.BATTERY_PLUGGED_USB, CHARGING));
        // 60 % to go at 2 minutes each is 120 minutes, shown as "2:0".
        assertEquals("2:0", time(home));
        send(HomeTestSupport.battery(40, 100, 4000, 300, BatteryManager.BATTERY_PLUGGED_WIRELESS, CHARGING));
        // Wireless charging has no rate, so the clock shows 0:0.
        assertEquals("0:0", time(home));
        // Time added by Optimize rolls the minutes on, carrying into the hour past 59.
        DXScrollTimeView timeView = home.findViewById(R.id.time_left);
        // 6600 s is 1 h 50 min; scrolling 20 minutes on gives 7800 s, which is 2 h 10 min.
        timeView.setTime(3600 + 50 * 60);
        timeView.scrollTo(timeView.getCurrentSeconds(), 20 * 60, null);
        // 2500 ms lets the scroll animation finish before the digits are read.
        HomeTestSupport.idle(2500);
        assertEquals("2:10", time(home));

        // The notification adds the increment too, and shows complete at 100 % while charging.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Robolectric.buildService(BatteryService.class).create();
        prefs.setCurrentTimeOptimize(System.currentTimeMillis());
        // The bonus is set again because the earlier expired one was cleared to 0.
        prefs.setTimeIncrement(600);
        send(HomeTestSupport.battery(50, 100, 4000, 300, 0, DISCHARGING));
        View content = shadowOf(manager).getNotification(1605).contentView.apply(app, null);
        // The notification pads to two digits: 7 h 40 min reads "07" and "40".
        assertEquals("07", HomeTest.text(content, R.id.tv_hour));
        assertEquals("40", HomeTest.text(content, R.id.tv_min));
        send(HomeTestSupport.battery(100, 100, 4000, 300, BatteryManager.BATTERY_PLUGGED_AC, CHARGING));
        content = shadowOf(manager).getNotification(1605).contentView.apply(app, null);
        // At 100 % on AC while charging, the complete label replaces the time.
        assertEquals(View.VISIBLE, content.findViewById(R.id.charging_complete).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.time_layout).getVisibility());
    }

    @Test
    public void temperatureAndVoltageUnits() {
        View home = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // Celsius is the default unit before any broadcast arrives.
        assertEquals(app.getString(R.string.celsius), HomeTest.text(home, R.id.home_unit));
        send(HomeTestSupport.battery(50, 100, 4123, 315, 0, DISCHARGING));
        // 315 is in tenths: 31.5, shown as 31.
        assertEquals("31", HomeTest.text(home, R.id.home_temp_process));
        // 4123 mV is shown in volts to two decimal places.
        assertEquals("4.12", HomeTest.text(home, R.id.home_voltage_process));
        // A reading of 99 degrees or more is not believed: a value from 32 to 36 is shown instead.
        send(HomeTestSupport.battery(50, 100, 4123, 1000, 0, DISCHARGING));
        int shown = Integer.parseInt(HomeTest.text(home, R.id.home_temp_process));
        // A range is asserted because any value in it may be shown.
        assertTrue(shown >= 32 && shown <= 36);
        // No voltage: 3.7 V is assumed, so the estimates do not drop to zero.
        send(HomeTestSupport.battery(50, 100, 0, 315, 0, DISCHARGING));
        assertEquals("3.70", HomeTest.text(home, R.id.home_voltage_process));
        // This exact text pins the estimate computed from the assumed voltage and the capacity of
        // 3000 set in setUp.
        assertEquals("4h 37min", HomeTest.text(home, R.id.time_show_net));
    }
}
