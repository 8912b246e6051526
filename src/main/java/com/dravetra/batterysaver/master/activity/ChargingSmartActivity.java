/*
 * Runs the charging screen. onCreate inflates the layout, binds the views with ButterKnife, then
 * initComponents loads the preferences, starts the shimmer on the slide text, starts a one-second
 * ChargingClockTimer and requests a native ad. The receiver and the timer are built with this
 * activity, and the static accessors give outside code access to the clock text fields and to the
 * private methods updateTimeLeft, highlightLabel and animateIcon. The receiver is registered in
 * onResume and unregistered in onPause. The timer and the pulsing icon animator live until
 * onDestroy cancels them.
 */
package com.dravetra.batterysaver.master.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.view.BatteryView;
import com.dravetra.batterysaver.master.view.sm.ShimmerTextView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.BatteryChangeReceiver;
import unnamed.BatteryUtils;
import unnamed.ChargingClockTimer;
import unnamed.PreferenceStore;
import unnamed.ShimmerAnimator;

public class ChargingSmartActivity extends BaseSlidingActivity implements AdListener {
    private PreferenceStore prefs;
    /**
     * Clock text pieces; these fields change only through the static setters below.
     */
    private String hourText;
    private String minuteText;
    private String dayText;
    private String weekdayText;
    private String monthText;
    /**
     * Filled with the display size in pixels by initComponents.
     */
    private Point screenSize;
    /**
     * The single pulsing icon animator; animateIcon ends the previous one before it creates
     * another.
     */
    ObjectAnimator iconAnimator;

    @BindView(R.id.batteryView)
    public BatteryView batteryView;

    @BindView(R.id.text_process)
    public TextView mBatteryPercent;

    @BindView(R.id.img_trickle_charge)
    public ImageView mTrickleCharge;

    @BindView(R.id.img_fast_charge)
    public ImageView mFastCharge;

    @BindView(R.id.img_continuous_charge)
    public ImageView mContinuousCharge;

    @BindView(R.id.text_time)
    public TextView textTime;

    @BindView(R.id.txt_day)
    public TextView textDay;

    @BindView(R.id.text_trickle_charge)
    public TextView mTextTrickleCharge;

    @BindView(R.id.text_fast_charge)
    public TextView mTextFastCharge;

    @BindView(R.id.text_continuous_charge)
    public TextView mTextContinuousCharge;

    @BindView(R.id.slide_text)
    public ShimmerTextView mSlideText;

    @BindView(R.id.text_chargin_left)
    public TextView textTimeLeftLabel;

    @BindView(R.id.txt_time_rest)
    public TextView textTimeLeft;

    @BindView(R.id.layout_ads)
    public View mLayoutAds;

    @BindView(R.id.native_ad_media)
    public MediaView mAdsMedia;

    @BindView(R.id.native_ad_icon)
    public ImageView mAdsIcon;

    @BindView(R.id.native_ad_title)
    public TextView mAdsTitle;

    @BindView(R.id.native_ad_body)
    public TextView mAdsBody;

    @BindView(R.id.native_ad_call_to_action)
    public Button mAdsButton;

    private CountDownTimer countDownTimer;
    /**
     * Built with this activity at construction, but it receives broadcasts only between onResume
     * and onPause.
     */
    private BroadcastReceiver batteryReceiver = new BatteryChangeReceiver(this);

    // Accessors used by the timer and the battery receiver
    public static String getHourText(ChargingSmartActivity activity) {
        return activity.hourText;
    }

    /**
     * Returns the value it stores, so a call can be used as an expression, as a plain Java
     * assignment can.
     */
    public static String setHourText(ChargingSmartActivity activity, String hourText) {
        activity.hourText = hourText;
        return hourText;
    }

    public static String getMinuteText(ChargingSmartActivity activity) {
        return activity.minuteText;
    }

    public static String setMinuteText(ChargingSmartActivity activity, String minuteText) {
        activity.minuteText = minuteText;
        return minuteText;
    }

    public static String getDayText(ChargingSmartActivity activity) {
        return activity.dayText;
    }

    public static String setDayText(ChargingSmartActivity activity, String dayText) {
        activity.dayText = dayText;
        return dayText;
    }

    public static String getWeekdayText(ChargingSmartActivity activity) {
        return activity.weekdayText;
    }

    public static String setWeekdayText(ChargingSmartActivity activity, String weekdayText) {
        activity.weekdayText = weekdayText;
        return weekdayText;
    }

    public static String getMonthText(ChargingSmartActivity activity) {
        return activity.monthText;
    }

    public static String setMonthText(ChargingSmartActivity activity, String monthText) {
        activity.monthText = monthText;
        return monthText;
    }

    public static PreferenceStore getPrefs(ChargingSmartActivity activity) {
        return activity.prefs;
    }

    /**
     * Delegates to the private overload, which needs prefs, so it must not run before
     * initComponents.
     */
    public static void updateTimeLeft(ChargingSmartActivity activity, long chargeTime) {
        activity.updateTimeLeft(chargeTime);
    }

    public static void highlightLabel(ChargingSmartActivity activity, View view) {
        activity.highlightLabel(view);
    }

    public static void animateIcon(ChargingSmartActivity activity, View view) {
        activity.animateIcon(view);
    }

    /**
     * Runs after ButterKnife.bind, because mSlideText must already be bound. prefs is assigned
     * first so that it is set before the timer starts and can drive updateTimeLeft.
     */
    private void initComponents() {
        prefs = PreferenceStore.getInstance(this);
        Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        ShimmerAnimator animator = new ShimmerAnimator();
        animator.startShimmer(mSlideText);

        startCountdown();
        loadNativeAd();
    }



    /**
     * Formats chargeTime as zero-padded hours and minutes. For example, if toHoursAndMinutes gives {3, 7},
     * the text is "03", the hour suffix, "07" and the minute suffix. prefs must already be set by
     * initComponents.
     */
    private void updateTimeLeft(long chargeTime) {
        // The stored time increment is cleared once more than 300,000 ms have passed since the
        // last optimize time. For example, an optimize time 301,000 ms ago resets it to 0, while
        // one 299,000 ms ago keeps it.
        if (System.currentTimeMillis() - prefs.getCurrentTimeOptimize() > 5 * 60 * 1000) {//5 phut
            prefs.setTimeIncrement(0);
        }
        StringBuilder b = new StringBuilder();
        long[] times = BatteryUtils.toHoursAndMinutes(chargeTime);
        long hours = times[0];
        long minutes = times[1];
        // Only values 0–9 get a leading zero; for example, 12 hours is appended as "12",
        // unchanged.
        if (hours < 10) {
            b.append("0"+hours);
        } else {
            b.append(String.valueOf(hours));
        }
        b.append(getString(R.string.home_digital_time_hour));
        if (minutes < 10) {
            b.append("0" + minutes);
        } else {
            b.append(String.valueOf(minutes));
        }

        b.append(getString(R.string.home_digital_time_minute));
        textTimeLeft.setText(b.toString());
    }

    private void animateIcon(final View view) {
        // A null view means no charge stage: any running pulse is ended and all three icons are
        // dimmed to half alpha.
        if (view == null) {
            if (iconAnimator != null) {
                iconAnimator.end();
                iconAnimator = null;
            }
            mFastCharge.setAlpha(0.5f);
            mContinuousCharge.setAlpha(0.5f);
            mTrickleCharge.setAlpha(0.5f);
        } else {
            // The old animator is ended first, so two animators never drive icon alpha at the same
            // time.
            if (iconAnimator != null) {
                iconAnimator.end();
                iconAnimator = null;
            }

            // The alpha pulses from 0.3 to 1 over 500 ms, then back again, forever, until it is
            // ended or cancelled.
            iconAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f);
            iconAnimator.setDuration(500);
            iconAnimator.setRepeatMode(ValueAnimator.REVERSE);
            iconAnimator.setRepeatCount(ValueAnimator.INFINITE);
            iconAnimator.start();

            // If view is one of these three icons, the animator's next frame sets its alpha again,
            // so only the other two stay at 0.5.
            mFastCharge.setAlpha(0.5f);
            mContinuousCharge.setAlpha(0.5f);
            mTrickleCharge.setAlpha(0.5f);
        }
    }

    private void startCountdown() {
        // Uses a total of 1,000,000,000 ms (about 11.6 days) with a 1,000 ms tick, so the timer
        // keeps ticking every second for as long as the screen normally stays open.
        countDownTimer = new ChargingClockTimer(this, 1000000000, 1000);
        countDownTimer.start();
    }

    private void highlightLabel(final View view) {
        // A null view dims all three labels.
        if (view == null) {
            mTextFastCharge.setAlpha(0.5f);
            mTextContinuousCharge.setAlpha(0.5f);
            mTextTrickleCharge.setAlpha(0.5f);
        } else {
            // All labels are dimmed before the chosen one is raised to full alpha; in the reverse
            // order the chosen label would end up dimmed too.
            mTextFastCharge.setAlpha(0.5f);
            mTextContinuousCharge.setAlpha(0.5f);
            mTextTrickleCharge.setAlpha(0.5f);
            view.setAlpha(1);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_charging);
        // Binding must come before initComponents, which uses the bound views.
        ButterKnife.bind(this);
        initComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register batteryReceiver
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, and the plug and unplug actions add
        // updates when the power source changes.
        iFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        iFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(batteryReceiver, iFilter);

        // A failure while choosing the label is only printed, so onResume still completes.
        try {
            // Set charging titles
            boolean isCharging = BatteryUtils.isCharging(this);
            if (isCharging) {
                textTimeLeftLabel.setText(getString(R.string.charging_time) + ":");
            } else {
                textTimeLeftLabel.setText(getString(R.string.time_left) + ":");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void loadNativeAd() {
        // The activity is its own listener, so the result arrives in onAdLoaded or onError.
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }
    /**
     * Holds the only ad request made by this activity; onAdLoaded compares callbacks against it by
     * identity.
     */
    private NativeAd nativeAd;

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any Ad object other than the one requested here.
        if (nativeAd != ad) {
            return;
        }
        mLayoutAds.setVisibility(View.VISIBLE);
        mAdsTitle.setText(nativeAd.getAdTitle());
        mAdsBody.setText(nativeAd.getAdBody());
        mAdsButton.setText(nativeAd.getAdCallToAction());
        mAdsMedia.setNativeAd(nativeAd);
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), mAdsIcon);
        // Registers the whole ad layout for clicks, which the SDK then reports to onAdClicked.
        nativeAd.registerViewForInteraction(mLayoutAds);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // INVISIBLE hides the ad but keeps its space in the layout.
        mLayoutAds.setVisibility(View.INVISIBLE);

    }


    @Override
    public void onAdClicked(Ad ad) {
        // The same event name is logged to Firebase Analytics (with no parameters) and to Facebook
        // app events.
        FirebaseAnalytics fbInstance = FirebaseAnalytics.getInstance(this);
        fbInstance.logEvent("USER_CLICK_ADS_CHARGING", null);

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("USER_CLICK_ADS_CHARGING");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is registered only while the
        // screen is in the foreground.
        unregisterReceiver(batteryReceiver);
    }

    @Override
    protected void onDestroy() {
        // Stops the one-second ticks, so no further updates reach this destroyed screen's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The stage icon pulses without end, so its animator is stopped with the screen.
        if (iconAnimator != null) {
            iconAnimator.cancel();
        }
        super.onDestroy();
    }
}
