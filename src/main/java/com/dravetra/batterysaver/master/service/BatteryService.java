/*
 * Runs as a sticky background service that keeps an ongoing status-bar notification showing the
 * battery percent and an estimated charge or discharge time. onCreate registers its receivers and
 * adds the service to BatteryState's listener list. Power events then arrive through the
 * BatteryEntry callbacks: they update the static charging flag and repost the notification through
 * buildNotification when the power indicator setting is on. onStartCommand handles explicit update
 * requests, which can also cancel the notification. The charging flag and charging type are
 * static, so every instance shares them and they survive a service restart within the same
 * process.
 */
package com.dravetra.batterysaver.master.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.MainActivity;

import unnamed.BatteryEntry;
import unnamed.BatteryServiceBinder;
import unnamed.BatteryState;
import unnamed.BatteryStatusReceiver;
import unnamed.BatteryUtils;
import unnamed.ChargingScreenReceiver;
import unnamed.OptimizeIntents;
import unnamed.PreferenceStore;

/**
 * Holds the screen and battery-changed receivers and the ongoing notification with id 1605 for as
 * long as it runs, and takes the power events that BatteryReceiver forwards.
 */
public class BatteryService extends Service implements BatteryEntry {

    /**
     * Returned from onBind to every client that binds. It is constructed with this service
     * instance.
     */
    private IBinder binder = new BatteryServiceBinder(this);
    /**
     * Static, so a value written by setCharging is seen by every instance. It stays false until
     * setCharging is called.
     */
    private static boolean charging = false;
    /**
     * Written only through setChargingType, which this class never calls itself. buildNotification
     * gives an estimate only for types 1 and 2. Any other value, including the default 0, gives
     * none.
     */
    private static int chargingType;
    /**
     * Both receivers are created in registerReceivers and unregistered in onDestroy.
     */
    private ChargingScreenReceiver screenReceiver;
    private BatteryStatusReceiver batteryChangedReceiver = null;
    /**
     * Fetched once in onCreate with the context-taking getInstance. createOptimizeIntent reads the
     * level through the no-argument getInstance instead.
     */
    private BatteryState batteryStatus;
    private PreferenceStore settings;
    private NotificationManager notificationManager;

    /**
     * 101 entries, indexed directly by getLevel(), so valid levels are 0 through 100. Any other
     * value throws at setSmallIcon, which lies outside the try in buildNotification.
     */
    private final int[] batteryIcons = {
            R.drawable.stat_battery_0,
            R.drawable.stat_battery_1,
            R.drawable.stat_battery_2,
            R.drawable.stat_battery_3,
            R.drawable.stat_battery_4,
            R.drawable.stat_battery_5,
            R.drawable.stat_battery_6,
            R.drawable.stat_battery_7,
            R.drawable.stat_battery_8,
            R.drawable.stat_battery_9,
            R.drawable.stat_battery_10,
            R.drawable.stat_battery_11,
            R.drawable.stat_battery_12,
            R.drawable.stat_battery_13,
            R.drawable.stat_battery_14,
            R.drawable.stat_battery_15,
            R.drawable.stat_battery_16,
            R.drawable.stat_battery_17,
            R.drawable.stat_battery_18,
            R.drawable.stat_battery_19,
            R.drawable.stat_battery_20,
            R.drawable.stat_battery_dashi_21,
            R.drawable.stat_battery_dashi_22,
            R.drawable.stat_battery_dashi_23,
            R.drawable.stat_battery_dashi_24,
            R.drawable.stat_battery_dashi_25,
            R.drawable.stat_battery_dashi_26,
            R.drawable.stat_battery_dashi_27,
            R.drawable.stat_battery_dashi_28,
            R.drawable.stat_battery_dashi_29,
            R.drawable.stat_battery_dashi_30,
            R.drawable.stat_battery_dashi_31,
            R.drawable.stat_battery_dashi_32,
            R.drawable.stat_battery_dashi_33,
            R.drawable.stat_battery_dashi_34,
            R.drawable.stat_battery_dashi_35,
            R.drawable.stat_battery_dashi_36,
            R.drawable.stat_battery_dashi_37,
            R.drawable.stat_battery_dashi_38,
            R.drawable.stat_battery_dashi_39,
            R.drawable.stat_battery_dashi_40,
            R.drawable.stat_battery_dashi_41,
            R.drawable.stat_battery_dashi_42,
            R.drawable.stat_battery_dashi_43,
            R.drawable.stat_battery_dashi_44,
            R.drawable.stat_battery_dashi_45,
            R.drawable.stat_battery_dashi_46,
            R.drawable.stat_battery_dashi_47,
            R.drawable.stat_battery_dashi_48,
            R.drawable.stat_battery_dashi_49,
            R.drawable.stat_battery_dashi_50,
            R.drawable.stat_battery_dashi_51,
            R.drawable.stat_battery_dashi_52,
            R.drawable.stat_battery_dashi_53,
            R.drawable.stat_battery_dashi_54,
            R.drawable.stat_battery_dashi_55,
            R.drawable.stat_battery_dashi_56,
            R.drawable.stat_battery_dashi_57,
            R.drawable.stat_battery_dashi_58,
            R.drawable.stat_battery_dashi_59,
            R.drawable.stat_battery_dashi_60,
            R.drawable.stat_battery_dashi_61,
            R.drawable.stat_battery_dashi_62,
            R.drawable.stat_battery_dashi_63,
            R.drawable.stat_battery_dashi_64,
            R.drawable.stat_battery_dashi_65,
            R.drawable.stat_battery_dashi_66,
            R.drawable.stat_battery_dashi_67,
            R.drawable.stat_battery_dashi_68,
            R.drawable.stat_battery_dashi_69,
            R.drawable.stat_battery_dashi_70,
            R.drawable.stat_battery_dashi_71,
            R.drawable.stat_battery_dashi_72,
            R.drawable.stat_battery_dashi_73,
            R.drawable.stat_battery_dashi_74,
            R.drawable.stat_battery_dashi_75,
            R.drawable.stat_battery_dashi_76,
            R.drawable.stat_battery_dashi_77,
            R.drawable.stat_battery_dashi_78,
            R.drawable.stat_battery_dashi_79,
            R.drawable.stat_battery_dashi_80,
            R.drawable.stat_battery_dashi_81,
            R.drawable.stat_battery_dashi_82,
            R.drawable.stat_battery_dashi_83,
            R.drawable.stat_battery_dashi_84,
            R.drawable.stat_battery_dashi_85,
            R.drawable.stat_battery_dashi_86,
            R.drawable.stat_battery_dashi_87,
            R.drawable.stat_battery_dashi_88,
            R.drawable.stat_battery_dashi_89,
            R.drawable.stat_battery_dashi_90,
            R.drawable.stat_battery_dashi_91,
            R.drawable.stat_battery_dashi_92,
            R.drawable.stat_battery_dashi_93,
            R.drawable.stat_battery_dashi_94,
            R.drawable.stat_battery_dashi_95,
            R.drawable.stat_battery_dashi_96,
            R.drawable.stat_battery_dashi_97,
            R.drawable.stat_battery_dashi_98,
            R.drawable.stat_battery_dashi_99,
            R.drawable.stat_battery_dashi_100,
    };

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The power callbacks read settings and notificationManager, so these are set before the
        // service adds itself to the listener list at the end.
        settings = PreferenceStore.getInstance(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        batteryStatus = BatteryState.getInstance(this);
        registerReceivers();
        BatteryState.getEntries().add(this);
    }

    @Override
    public void onDestroy() {
        // Leaving the listener list first stops BatteryReceiver from forwarding further events to
        // a destroyed service.
        BatteryState.getEntries().remove(this);
        // The three steps share one try, so if an unregister throws, the steps after it are
        // skipped.
        try {
            unregisterReceiver(this.screenReceiver);
            unregisterReceiver(this.batteryChangedReceiver);
            notificationManager.cancel(1605);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void registerReceivers() {
        screenReceiver = new ChargingScreenReceiver();
        // Screen on/off and battery-changed broadcasts reach only receivers registered in code,
        // which is why they are registered here at runtime.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, intentFilter);

        batteryChangedReceiver = new BatteryStatusReceiver(this);
        intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryChangedReceiver, intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Under START_STICKY the system may restart the service after killing it and call this
        // with a null intent. That case is skipped here.
        if (null != intent) {
            switch (intent.getAction()) {
                // The start action needs no work, because onCreate has already registered
                // everything.
                case "com.dravetra.batterysaver.master.ACTION_START":
                    break;
                case "com.dravetra.batterysaver.master.ACTION_UPDATE_NOTIFICATION":
                    // Unlike notifyStatus, this path cancels the notification when the power
                    // indicator setting is off. It is therefore the path that removes a
                    // notification already posted.
                    if (settings.isPowerIndicator()) {
                        notificationManager.notify(1605, buildNotification());
                    } else {
                        notificationManager.cancel(1605);
                    }
                    break;
            }
        }
        return START_STICKY;
    }

    /**
     * Posts or refreshes the notification only when the power indicator setting is on. It never
     * cancels, so with the setting off any notification already shown is left as it is.
     */
    private void notifyStatus() {
        if (settings.isPowerIndicator()) {
            notificationManager.notify(1605, buildNotification());
        }
    }

    @Override
    public void onPowerConnected() {
        // The static flag must change before notifyStatus, so that buildNotification picks the
        // charging or discharging layout for the new state.
        setCharging(true);
        notifyStatus();
    }

    @Override
    public void onPowerDisconnected() {
        setCharging(false);
        notifyStatus();
    }

    @Override
    public void onBatteryLow() {
        // Low and okay events change no state. They only refresh the notification so its percent,
        // colour and estimate follow the current level.
        notifyStatus();
    }

    @Override
    public void onBatteryOkay() {
        notifyStatus();
    }

    public static PreferenceStore getSettings(BatteryService service) {
        return service.settings;
    }

    private PendingIntent createOptimizeIntent() {
        int level = BatteryState.getInstance().getLevel();
        Intent intent = OptimizeIntents.createOptimizeIntent(this, level);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Extras do not count when PendingIntents are matched, so FLAG_CANCEL_CURRENT replaces any
        // earlier matching one. The button then carries the intent built from the current level.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private Notification buildNotification() {
        // getLevel() is the charge percent, 0 to 100: it is shown with "%", subtracted
        // from 100 and used as an icon index.
        int level = batteryStatus.getLevel();

        // Everything below is set on this remote layout. Because of the try, a failure part-way
        // still yields a notification with whatever had been set before it.
        RemoteViews contentViews = new RemoteViews(getPackageName(), R.layout.battery_notification);
        try {
            contentViews.setTextViewText(R.id.level_battery, level + "%");

            contentViews.setTextColor(R.id.level_battery, ContextCompat.getColor(this, R.color.text_color_notify));

            // Initial hour and minute text. Each path below that shows time_layout overwrites both
            // values.
            contentViews.setTextViewText(R.id.tv_hour, String.valueOf(25));
            contentViews.setTextViewText(R.id.tv_min, String.valueOf(12));
            contentViews.setOnClickPendingIntent(R.id.btn_optimize, createOptimizeIntent());

            int resId;
            // Levels 81 to 100 get the full icon, 51 to 80 the 70 icon, 21 to 50 the 30 icon, and
            // 20 or below the 5 icon with the low-battery text colour. For example, 65 falls in
            // the second range. The final else is reached only for levels above 100.
            if (level <= 100 && level > 80) {
                resId = R.drawable.ic_battery_100;
            } else if (level <= 80 && level > 50) {
                resId = R.drawable.ic_battery_70;
            } else if (level <= 50 && level > 20) {
                resId = R.drawable.ic_battery_30;
            } else if (level <= 20) {
                resId = R.drawable.ic_battery_5;
                // This overrides the normal colour set earlier on the same view, so it must come
                // after that call.
                contentViews.setTextColor(R.id.level_battery, ContextCompat.getColor(this, R.color.battery_low_color));
            } else {
                resId = R.drawable.ic_battery_100;
            }
            contentViews.setImageViewResource(R.id.icon_battery_level, resId);

            if (charging) {
                long chargeTime = 0;
                // Types 1 and 2 choose the per-percent charge time. Any other type leaves
                // chargeTime at 0, which shows as 00:00. Example: at 40% the estimate is 60 times
                // the per-percent time.
                switch (chargingType) {
                    case 1:
                        chargeTime = (100 - level) * (BatteryUtils.getChargeTimePerPercent(true));
                        break;
                    case 2:
                        chargeTime = (100 - level) * (BatteryUtils.getChargeTimePerPercent(false));
                        break;
                }
                contentViews.setTextViewText(R.id.title, getString(R.string.charging_time));
                // At 100% the charging-complete view replaces the time layout, and chargeTime is
                // not shown.
                if (level == 100) {
                    contentViews.setViewVisibility(R.id.charging_complete, View.VISIBLE);
                    contentViews.setViewVisibility(R.id.time_layout, View.GONE);
                } else {
                    // Index 0 fills the hour view and index 1 the minute view. Values below 10 are
                    // padded with a leading zero, so 3 hours 7 minutes shows as 03 and 07.
                    long[] time = BatteryUtils.toHoursAndMinutes(chargeTime);
                    if (time[0] < 10) {
                        contentViews.setViewVisibility(R.id.charging_complete, View.GONE);
                        contentViews.setViewVisibility(R.id.time_layout, View.VISIBLE);
                        contentViews.setTextViewText(R.id.tv_hour, "0" + time[0]);
                    } else {
                        contentViews.setViewVisibility(R.id.charging_complete, View.GONE);
                        contentViews.setViewVisibility(R.id.time_layout, View.VISIBLE);
                        contentViews.setTextViewText(R.id.tv_hour, String.valueOf(time[0]));
                    }
                    if (time[1] >= 10) {
                        contentViews.setTextViewText(R.id.tv_min, String.valueOf(time[1]));
                    } else {
                        contentViews.setTextViewText(R.id.tv_min, "0" + time[1]);
                    }
                }

            } else {
                contentViews.setTextViewText(R.id.title, getString(R.string.time_left));
                // The estimate is the per-percent discharge time times the current level, plus the
                // stored time increment multiplied by 1000. Example: at 50% it is 50 per-percent
                // times plus that increment.
                long timeLeft = BatteryUtils.getDischargeTimePerPercent(this) * level;
                timeLeft = timeLeft + (PreferenceStore.getInstance(this).getTimeIncrement() * 1000);

                // Both visibilities are set explicitly, so the result does not depend on the
                // defaults in the layout file.
                contentViews.setViewVisibility(R.id.time_layout, View.VISIBLE);
                contentViews.setViewVisibility(R.id.charging_complete, View.GONE);
                // Hours and minutes are padded the same way as in the charging branch.
                long[] time = BatteryUtils.toHoursAndMinutes(timeLeft);
                if (time[0] < 10) {
                    contentViews.setTextViewText(R.id.tv_hour, "0" + time[0]);
                } else {
                    contentViews.setTextViewText(R.id.tv_hour, String.valueOf(time[0]));
                }
                if (time[1] < 10) {
                    contentViews.setTextViewText(R.id.tv_min, "0" + time[1]);
                } else {
                    contentViews.setTextViewText(R.id.tv_min, String.valueOf(time[1]));
                }
            }
        } catch (Exception e) {
            // The exception is only printed. Building continues below with the views filled so
            // far.
            e.printStackTrace();
        }

        // The small icon reads the level from batteryStatus again. PRIORITY_MAX, setOngoing and no
        // auto-cancel keep the notification pinned. setDefaults(0) turns off the default sound,
        // vibration and lights, and setOnlyAlertOnce stops each repost under the same id from
        // alerting again.
        return new NotificationCompat.Builder(this)
                .setSmallIcon(batteryIcons[batteryStatus.getLevel()])
                .setContentIntent(PendingIntent.getActivity(this, 0,
                        new Intent(this, MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                        PendingIntent.FLAG_CANCEL_CURRENT))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(0)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setContent(contentViews)
                .build();
    }

    /**
     * Returns the value just stored. Because it is static and public, callers outside the power
     * callbacks can change the flag for every instance.
     */
    public static boolean setCharging(boolean isCharging) {
        charging = isCharging;
        return charging;
    }

    /**
     * The parameter shadows the static field, so the field is written through the class name. The
     * return value is the argument, which equals the stored value.
     */
    public static int setChargingType(int chargingType) {
        BatteryService.chargingType = chargingType;
        return chargingType;
    }

    public static BatteryState getBatteryStatus(BatteryService service) {
        return service.batteryStatus;
    }

    public static NotificationManager getNotificationManager(BatteryService service) {
        return service.notificationManager;
    }

    /**
     * Builds a fresh Notification from the current state on each call, without posting it.
     */
    public static Notification getNotification(BatteryService service) {
        return service.buildNotification();
    }
}
