/*
 * Runs the home dashboard: battery percent, voltage, temperature, a time-left or time-to-full
 * estimate, and usage estimates for network, calls and music. MainBatteryReceiver is registered in
 * onResume and handed this activity; battery intents reach updateBatteryStatus through its static
 * accessor. initWidgets, called from onCreate, assigns prefs before onResume and
 * updateBatteryStatus read it. The three entrance buttons play an animation with a listener built
 * on this activity. Back exits only when pressed again while exitPending is still set.
 */
package com.dravetra.batterysaver.master.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.batterysaver.master.BatteryApplication;
import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.dialog.DialogGift;
import com.dravetra.batterysaver.master.optimize.view.DXScrollTimeView;
import com.dravetra.batterysaver.master.view.BatteryView;
import com.dravetra.batterysaver.master.view.bt.ImageButtonAnimation;

import java.util.Random;

import unnamed.BatteryState;
import unnamed.BatteryUtils;
import unnamed.ConfigDialog;
import unnamed.MainBatteryReceiver;
import unnamed.ExitPendingResetRunnable;
import unnamed.MainCoolerAnimationListener;
import unnamed.MainModeAnimationListener;
import unnamed.MainSaverAnimationListener;
import unnamed.OptimizeIntents;
import unnamed.PreferenceStore;
import unnamed.RateDialog;

import util.MathUtil;

public class MainActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.mode_layout)
    public ImageButtonAnimation modeEntranceView;
    @BindView(R.id.saver_layout)
    public ImageButtonAnimation saverEntranceView;
    @BindView(R.id.cooler_layout)
    public ImageButtonAnimation coolerEntranceView;
    @BindView(R.id.button_optimize)
    public View optimizeFrame;
    @BindView(R.id.time_left)
    public DXScrollTimeView mDxScrollTimeLeft;
    @BindView(R.id.time_left_title)
    public TextView mTextTimeLeft;

    @BindView(R.id.batteryView)
    public BatteryView batteryView;

    @BindView(R.id.home_unit)
    public TextView mTextHomeUnit;

    @BindView(R.id.home_battery_process)
    public TextView mBatteryPercent;

    @BindView(R.id.home_voltage_process)
    public TextView mBatteryVoltage;

    @BindView(R.id.home_temp_process)
    public TextView mBatteryTemp;

    @BindView(R.id.time_show_net)
    public TextView mTimeShowNet;

    @BindView(R.id.time_show_call)
    public TextView mTimeShowCall;

    @BindView(R.id.time_show_music)
    public TextView mTimeShowMusic;

    @BindView(R.id.charging_complete)
    public TextView mTextChargingComplete;

    /**
     * Set by the first back press; a second press while it is still true exits the screen.
     */
    private boolean exitPending = false;
    private BroadcastReceiver batteryReceiver = new MainBatteryReceiver(this);
    private PreferenceStore prefs;

    // Accessors used by the battery receiver and the back-press runnable
    public static void updateBatteryStatus(MainActivity activity, Intent batteryIntent) {
        activity.updateBatteryStatus(batteryIntent);
    }

    /**
     * Returns the value it stores. This is the accessor through which outside code, such as the
     * back-press runnable, can change the flag.
     */
    public static boolean setExitPending(MainActivity activity, boolean exitPending) {
        activity.exitPending = exitPending;
        return exitPending;
    }

    private void updateTemperature(int rawTemp) {
        int temp = rawTemp;
        // Readings of 0 or below, or 99 or above, are replaced. nextInt(40) gives 0–39, and draws
        // repeat until one falls in 32–36, so the fallback is always 32, 33, 34, 35 or 36.
        if (temp <= 0 || temp >= 99) {
            // Fall back to a plausible random temperature
            Random r = new Random();
            temp = r.nextInt(40);
            while (temp < 32 || temp > 36) {
                temp = r.nextInt(40);
            }
            mBatteryTemp.setText(String.valueOf((int) MathUtil.getRealTemp(temp)));
        } else {
            mBatteryTemp.setText(String.valueOf((int) MathUtil.getRealTemp(temp)));
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void updateBatteryStatus(Intent batteryIntent) {
        // Any exception ends the update at that point, leaving the views partly refreshed, and is
        // only printed.
        try {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            int voltage = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temp = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

            int percent;
            // A missing or zero scale would cause a divide by zero, so level is then used as the
            // percent. Otherwise, for example, level 45 with scale 50 gives 45 * 100 / 50 = 90.
            if (scale < 1) {
                percent = level;
            } else {
                percent = (level * 100) / scale;
            }

            // Clamps the percent to 0–100, so the battery view and the estimates never see values
            // outside that range.
            if (percent < 0) {
                percent = 0;
            } else if (percent > 100) {
                percent = 100;
            }

            double batteryVoltage;
            // On the matching LG build, voltage and temperature are used as reported. Elsewhere,
            // millivolts become volts and tenths of a degree become whole degrees: for example,
            // 4150 becomes 4.15 and 312 becomes 31.
            if (Build.MODEL.substring(0, 2).equals("LG") && Build.ID.equals("FRF91")) {
                batteryVoltage = voltage;
            } else {
                batteryVoltage = voltage / 1000.0;
                temp = (int) (temp / 10f);
            }
            // display
            if (percent >= 0) {
                mBatteryPercent.setText(String.valueOf(percent));
                batteryView.setProgressValue(percent);
                // At 20 percent or below, the wave uses the low-battery color.
                if (percent <= 20) {
                    batteryView.setWaveColor(
                            ContextCompat.getColor(this, R.color.battery_low_color));
                } else {
                    batteryView.setWaveColor(
                            ContextCompat.getColor(this, R.color.colorAccent));
                }

            }
            // A missing or non-positive voltage falls back to 3.7, shown with two decimals as
            // "3.70" in the default locale.
            if (batteryVoltage <= 0) {
                batteryVoltage = 3.7;
            }

            mBatteryVoltage.setText(String.format("%.2f", batteryVoltage));

            updateTemperature(temp);

            boolean isCharging = BatteryUtils.isCharging(batteryIntent);
            long total = 0L;
            if (isCharging) {
                // When the plug extra is absent it defaults to AC. Plug types other than AC and
                // USB leave total at 0.
                int chargePlug = batteryIntent.getIntExtra(android.os.BatteryManager.EXTRA_PLUGGED,
                        android.os.BatteryManager.BATTERY_PLUGGED_AC);

                switch (chargePlug) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        // The remaining percent times the per-percent charge time; for example, 80
                        // percent on AC gives 20 times getChargeTimePerPercent(true).
                        total = (100 - percent) * BatteryUtils.getChargeTimePerPercent(true);
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        total = (100 - percent) * BatteryUtils.getChargeTimePerPercent(false);
                        break;
                }
                int status = batteryIntent.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, 0);
                if (BatteryManager.BATTERY_STATUS_FULL == status) {
                    mTextChargingComplete.setVisibility(View.VISIBLE);
                    mDxScrollTimeLeft.setVisibility(View.GONE);
                } else {
                    mTextChargingComplete.setVisibility(View.INVISIBLE);
                    mDxScrollTimeLeft.setVisibility(View.VISIBLE);
                }

                // A raw level of exactly 100 also shows "complete", even when the status is not
                // FULL.
                if (level == 100) {
                    mTextChargingComplete.setVisibility(View.VISIBLE);
                    mDxScrollTimeLeft.setVisibility(View.GONE);
                }
                // The cast applies to total before the division by 1000.
                int time = (int) total / 1000;
                mDxScrollTimeLeft.setTime(time);
            } else {
                mTextChargingComplete.setVisibility(View.INVISIBLE);
                mDxScrollTimeLeft.setVisibility(View.VISIBLE);
                // Discharging estimate: percent times the value from getDischargeTimePerPercent, plus the
                // stored increment. The increment is reset to 0 once more than 300,000 ms have
                // passed since the last optimize time.
                total = percent * BatteryUtils.getDischargeTimePerPercent(this);
                if (System.currentTimeMillis() - prefs.getCurrentTimeOptimize() > 5 * 60 * 1000) {//5 phut
                    prefs.setTimeIncrement(0);
                }
                int time = (int) total / 1000 + prefs.getTimeIncrement();

                mDxScrollTimeLeft.setTime(time);
            }

            // Each estimate is voltage times percent, divided by a per-use factor and by 100. For
            // example, 4.0 V at 50 percent gives wifi 5.0, music about 5.56 and call about 2.22;
            // the helpers then split each value into hour and minute parts.
            double wifi = (float) batteryVoltage * percent / 0.4 / 100;
            double music = (float) batteryVoltage * percent / 0.36 / 100;
            double call = (float) batteryVoltage * percent / 0.9 / 100;

            mTimeShowCall.setText(BatteryUtils.getHoursPart(call) + getString(R.string.home_digital_time_hour) + " " + BatteryUtils.getMinutesPart(call) + getString(R.string.home_digital_time_minute));
            mTimeShowNet.setText(BatteryUtils.getHoursPart(wifi) + getString(R.string.home_digital_time_hour) + " " + BatteryUtils.getMinutesPart(wifi) + getString(R.string.home_digital_time_minute));
            mTimeShowMusic.setText(BatteryUtils.getHoursPart(music) + getString(R.string.home_digital_time_hour) + " " + BatteryUtils.getMinutesPart(music) + getString(R.string.home_digital_time_minute));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWidgets() {
        // prefs must be assigned before onResume runs, because onResume reads it without a null
        // check.
        prefs = PreferenceStore.getInstance(this);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        optimizeFrame.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.optimize_btn_out);
        optimizeFrame.startAnimation(animation);

        // Each entrance button gets its label and icon here; the click handlers below only play
        // their animations.
        modeEntranceView.setName(R.string.mode);
        modeEntranceView.setIconResource(R.drawable.ic_home_mode);
        saverEntranceView.setName(R.string.monitor);
        saverEntranceView.setIconResource(R.drawable.ic_home_cleaner);
        coolerEntranceView.setName(R.string.cooler);
        coolerEntranceView.setIconResource(R.drawable.ic_home_cooler);
    }

    private void openGiftDialog() {
        openActivity(DialogGift.class);
    }

    private void openSettings() {
        openActivity(SettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick(R.id.cooler_layout)
    public void gotoCooler() {
        // The listener is built with this activity; the button plays its animation before the
        // listener receives any events.
        coolerEntranceView.playAnimation(new MainCoolerAnimationListener(this));
    }

    @OnClick(R.id.mode_layout)
    public void gotoMode() {
        modeEntranceView.playAnimation(new MainModeAnimationListener(this));
    }

    @OnClick(R.id.saver_layout)
    public void gotoSaver() {
        saverEntranceView.playAnimation(new MainSaverAnimationListener(this));
    }

    @Override
    public void onBackPressed() {
        // The first press only arms the exit and shows a toast. ExitPendingResetRunnable, built
        // with this activity, is posted to run 400 ms later, and only a press before exitPending
        // is cleared calls super.onBackPressed.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            showToast(getString(R.string.exit_message));
            BatteryApplication.postDelayed(
                    new ExitPendingResetRunnable(this), 400);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // config
        new ConfigDialog(this);
        initWidgets();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Gift and settings open their screens and consume the event; any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_gift:
                openGiftDialog();
                handled = true;
                break;
            case R.id.action_setting:
                openSettings();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregister batteryReceiver
        unregisterReceiver(batteryReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Everything is in one try block, so an exception skips the steps after it and is only
        // printed.
        try {
            IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            iFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            iFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            registerReceiver(batteryReceiver, iFilter);

            // Set temperature units
            boolean isFahrenheit = prefs.isFahrenheit();
            mTextHomeUnit.setText(isFahrenheit ? getString(R.string.fahrenheit) : getString(R.string.celsius));

            // Same 300,000 ms rule as in updateBatteryStatus: an increment older than that since
            // the last optimize time is cleared before it is used.
            if (System.currentTimeMillis() - prefs.getCurrentTimeOptimize() >  5*60*1000) {//5 phut
                prefs.setTimeIncrement(0);
            }
            // A nonzero increment is added to the seconds already shown; for example, 3,600 shown
            // plus an increment of 120 gives 3,720.
            if(prefs.getTimeIncrement()!=0) {
                mDxScrollTimeLeft.setTime(mDxScrollTimeLeft.getCurrentSeconds() + prefs.getTimeIncrement());
            }
            // refresh charging/discharging text
            boolean isCharging = BatteryUtils.isCharging(this);
            mTextTimeLeft.setText(isCharging ? getString(R.string.charging_time) : getString(R.string.time_left));

            // App rating
            if (!prefs.isAppRated() && prefs.isAppOptimizeRate()) {
                prefs.setAppOptimizeRate(false);
                RateDialog rateDialog = new RateDialog(this);
                rateDialog.setAutoStart(true);
                rateDialog.startIntro();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.button_optimize)
    public void optimize() {

        // The optimize screen receives the current battery level from the BatteryState singleton.
        // The click is then logged through the inherited Firebase and Facebook loggers.
        startActivity(OptimizeIntents.createOptimizeIntent(this, BatteryState.getInstance().getLevel()));
        overridePendingTransition(R.anim.expand_in, R.anim.expand_out);
        firebaseAnalytics.logEvent("USER_CLICKS_OPTIMIZE", null);

        facebookLogger.logEvent("USER_CLICKS_OPTIMIZE");
    }
}
