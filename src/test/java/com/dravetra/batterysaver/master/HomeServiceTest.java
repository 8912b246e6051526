/*
 * Robolectric tests of the background battery service and the entry points around it. They check
 * what starts the service, which receivers it registers, and the ongoing notification it posts and
 * updates. They also check how it responds to power, screen and settings events, and the
 * notification the push-message service builds. The shadow application keeps started services and
 * activities in queues, which the tests read in order. Notifications are looked up by id: 1605 for
 * the battery one and 0 for push messages.
 */
package com.dravetra.batterysaver.master;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.view.View;

import com.dravetra.batterysaver.master.activity.ChargingSmartActivity;
import com.dravetra.batterysaver.master.activity.MainActivity;
import com.dravetra.batterysaver.master.optimize.OptimizeActivity;
import com.dravetra.batterysaver.master.service.BatteryMessageFCMService;
import com.dravetra.batterysaver.master.service.BatteryService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;

import unnamed.BatteryState;
import unnamed.BatteryStatusReceiver;
import unnamed.ChargingScreenReceiver;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeServiceTest {

    /**
     * These must equal the strings the service and boot receiver use; the boot test asserts START
     * on the started intent.
     */
    private static final String START = "com.dravetra.batterysaver.master.ACTION_START";
    private static final String UPDATE = "com.dravetra.batterysaver.master.ACTION_UPDATE_NOTIFICATION";

    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationManager notifications;
    private PreferenceStore prefs;

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.resetSingletons();
        prefs = PreferenceStore.getInstance(app);
        prefs.setBatteryCapacity(3000);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ServiceController<BatteryService> startService() {
        // create then startCommand(0, 1) runs onCreate and onStartCommand with the START intent,
        // as a real start would.
        return Robolectric.buildService(BatteryService.class, new Intent(app, BatteryService.class).setAction(START))
                .create().startCommand(0, 1);
    }

    private boolean registered(Class<? extends BroadcastReceiver> type) {
        // Matches by type over every receiver registered with the application, so it also finds
        // receivers the service registered at runtime.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (type.isInstance(wrapper.getBroadcastReceiver())) {
                return true;
            }
        }
        return false;
    }

    private static String started(Intent intent) {
        // Expects an explicit intent; one with no component throws NullPointerException.
        return intent.getComponent().getClassName();
    }

    @Test
    public void serviceStartsStoresStateAndPostsNotification() {
        // The app starts the service, and so does boot.
        assertEquals(BatteryService.class.getName(), started(shadowOf(app).getNextStartedService()));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        HomeTestSupport.idle(10);
        // The boot receiver queues a second start, with the START action.
        Intent boot = shadowOf(app).getNextStartedService();
        assertEquals(BatteryService.class.getName(), started(boot));
        assertEquals(START, boot.getAction());

        ServiceController<BatteryService> service = startService();
        // Both receivers are registered once the start command has run.
        assertTrue(registered(ChargingScreenReceiver.class));
        assertTrue(registered(BatteryStatusReceiver.class));

        // 57 % on USB: 43 % to go at 2 min each is 1 h 26 min.
        app.sendBroadcast(HomeTestSupport.battery(57, 100, 4000, 300, BatteryManager.BATTERY_PLUGGED_USB,
                BatteryManager.BATTERY_STATUS_CHARGING));
        HomeTestSupport.idle(10);
        assertEquals(57, BatteryState.getInstance().getLevel());
        Notification notification = shadowOf(notifications).getNotification(1605);
        // The small icon resource is chosen by percent.
        assertEquals(R.drawable.stat_battery_dashi_57, notification.getSmallIcon().getResId());
        // The ongoing flag means the user cannot swipe the notification away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        View content = notification.contentView.apply(app, null);
        assertEquals("57%", HomeTest.text(content, R.id.level_battery));
        assertEquals(app.getString(R.string.charging_time), HomeTest.text(content, R.id.title));
        assertEquals("01", HomeTest.text(content, R.id.tv_hour));
        assertEquals("26", HomeTest.text(content, R.id.tv_min));

        // The notification opens home; its button opens Optimize.
        assertEquals(MainActivity.class.getName(),
                started(shadowOf(notification.contentIntent).getSavedIntent()));
        // Clicking the button in the inflated content view fires its pending intent, which queues
        // the Optimize activity.
        content.findViewById(R.id.btn_optimize).performClick();
        assertEquals(OptimizeActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));

        // The power indicator off: the update action cancels it; on again: posts it.
        prefs.setPowerIndicator(false);
        // startId rises, 2 then 3, as with real repeated starts; each UPDATE rereads the indicator
        // preference.
        service.withIntent(new Intent(UPDATE)).startCommand(0, 2);
        assertNull(shadowOf(notifications).getNotification(1605));
        prefs.setPowerIndicator(true);
        service.withIntent(new Intent(UPDATE)).startCommand(0, 3);
        assertEquals(R.drawable.stat_battery_dashi_57,
                shadowOf(notifications).getNotification(1605).getSmallIcon().getResId());
    }

    @Test
    public void powerEventsReachTheRunningServiceOnly() {
        // The indicator is turned on explicitly so that a notification is posted.
        prefs.setPowerIndicator(true);
        ServiceController<BatteryService> service = startService();
        app.sendBroadcast(HomeTestSupport.battery(57, 100, 4000, 300, 0, BatteryManager.BATTERY_STATUS_DISCHARGING));
        HomeTestSupport.idle(10);
        // While discharging, the title is the time-left label.
        assertEquals(app.getString(R.string.time_left), HomeTest.text(
                shadowOf(notifications).getNotification(1605).contentView.apply(app, null), R.id.title));

        // The manifest receiver hands the plug event to the service, which reposts at once.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        HomeTestSupport.idle(10);
        // The title switched with no new battery broadcast, so the plug event alone caused the
        // repost.
        assertEquals(app.getString(R.string.charging_time), HomeTest.text(
                shadowOf(notifications).getNotification(1605).contentView.apply(app, null), R.id.title));

        // Once destroyed, the service takes no more events and its notification stays gone.
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        HomeTestSupport.idle(10);
        // Destroy removed notification 1605, and the disconnect event did not bring it back.
        assertNull(shadowOf(notifications).getNotification(1605));
    }

    @Test
    public void screenReceiverDrivesWifiAndChargingScreen() {
        startService();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts on, so turning it off on screen-off can be observed.
        wifi.setWifiEnabled(true);

        // Settings off: screen off changes nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        HomeTestSupport.idle(10);
        assertTrue(wifi.isWifiEnabled());
        // An empty queue also shows that the charging screen was not started.
        assertNull(shadowOf(app).getNextStartedActivity());

        prefs.setSettingWifi(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        HomeTestSupport.idle(10);
        // With the Wi-Fi setting on, screen-off disables Wi-Fi and screen-on enables it again.
        assertFalse(wifi.isWifiEnabled());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        HomeTestSupport.idle(10);
        assertTrue(wifi.isWifiEnabled());

        prefs.setSettingSmartCharging(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        HomeTestSupport.idle(10);
        // With smart charging on, screen-off starts the charging screen.
        assertEquals(ChargingSmartActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void pushMessageBecomesNotificationOpeningHome() {
        // onMessageReceived is called directly; no messaging transport is involved.
        BatteryMessageFCMService service = Robolectric.buildService(BatteryMessageFCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("is_enable_sound", "true"),
                new RemoteMessage.Notification("Battery tips", "Lower the brightness")));
        // Push notifications use id 0, separate from the battery notification.
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("Battery tips", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Lower the brightness", notification.extras.getString(Notification.EXTRA_TEXT));
        // Auto-cancel means a tap removes the notification.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Its content intent opens the home activity.
        assertEquals(MainActivity.class.getName(),
                started(shadowOf(notification.contentIntent).getSavedIntent()));
    }
}
