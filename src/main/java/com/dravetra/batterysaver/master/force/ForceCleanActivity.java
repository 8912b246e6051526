/*
 * Runs a queued force-stop pass and shows its outcome. The static startActivity launches it with
 * the number of apps to boost. onCreate reads that count and builds a PowerBoostAnimationView. On
 * a fresh start it adds that view as a full-screen window, registers ForceCleanCallback with the
 * shared PowerBoostManager and posts ForceCleanRunnable 500 ms later. External callbacks use the
 * static accessors to read and write the stopped-app count and freed amount, reach the manager,
 * and call openResultAndFinish. That method unregisters, removes the overlay after 500 ms, opens
 * SmartSaverResultActivity and finishes.
 */
package com.dravetra.batterysaver.master.force;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.BaseActivity;
import com.dravetra.batterysaver.master.activity.SmartSaverResultActivity;

import unnamed.ForceCleanCallback;
import unnamed.ForceCleanRunnable;
import unnamed.ForceCleanDoneListener;
import unnamed.RemoveAnimationViewRunnable;
import unnamed.PowerBoostManager;
import unnamed.ForceStopCallback;
import unnamed.MiuiDetector;
import unnamed.SizeFormatter;
import unnamed.ResourceHelper;

import util.os.hardware.RamUtil;

public class ForceCleanActivity extends BaseActivity {

    @BindView(R.id.memory_complete_amount)
    public TextView amountTextView;
    @BindView(R.id.memory_complete_title)
    public TextView titleTextView;
    /**
     * Both counters are set from outside through the static setters and kept across recreation by
     * onSaveInstanceState.
     */
    private int stoppedAppCount;
    private long mbFreed;
    /**
     * Built on every onCreate, but only attached to a window on a fresh start.
     */
    private PowerBoostAnimationView animationView;
    /**
     * Stays 0 when the launching intent has no extras.
     */
    private int totalAppsToBoost;
    /**
     * Built with this activity at field init; removed from the manager and cleared in onDestroy.
     */
    private ForceStopCallback boostListener = new ForceCleanCallback(this);
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar_title_sub)
    public TextView mToolbarSubTitle;
    private PowerBoostManager powerBoostManager;

    public static int getCleanedCount(ForceCleanActivity activity) {
        return activity.stoppedAppCount;
    }

    /**
     * Stores the count and returns the value just stored.
     */
    public static int setCleanedCount(ForceCleanActivity activity, int stoppedAppCount) {
        activity.stoppedAppCount = stoppedAppCount;
        return stoppedAppCount;
    }

    public static long setFreedMemory(ForceCleanActivity activity, long mbFreed) {
        activity.mbFreed = mbFreed;
        return mbFreed;
    }

    public static long getFreedMemory(ForceCleanActivity activity) {
        return activity.mbFreed;
    }

    public static void openResultAndFinish(ForceCleanActivity activity) {
        activity.openResultAndFinish();
    }

    public static PowerBoostManager getCleanTask(ForceCleanActivity activity) {
        return activity.powerBoostManager;
    }

    public static void removeAnimationView(ForceCleanActivity activity) {
        activity.removeAnimationView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memory_clean;
    }

    private void readIntentExtras() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            // getInt returns 0 if the key is absent.
            totalAppsToBoost = arguments.getInt("total_apps_to_boost");
        }
    }

    private void setupAnimationView() {
        animationView = new PowerBoostAnimationView(this);
        // The view fills the whole screen, so top padding equal to the status bar height keeps its
        // content below the bar.
        animationView.setPadding(0, getStatusBarHeight(), 0, 0);
        animationView.setTotalBoostedAppCount(totalAppsToBoost);
        animationView.setInteractionListener(new ForceCleanDoneListener(this));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void addAnimationWindow() {
        int windowType;
        try {
            if (MiuiDetector.isMiui()) {
                windowType = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
            } else {
                windowType = WindowManager.LayoutParams.TYPE_TOAST;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If MiuiDetector throws, the window falls back to TYPE_TOAST.
            windowType = WindowManager.LayoutParams.TYPE_TOAST;
        }

        // Not focusable and not touch-modal, so input outside the view passes through; outside
        // touches are still reported, and windows behind are dimmed.
        int flags =
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        WindowManager.LayoutParams params =
            new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, windowType, flags, PixelFormat.OPAQUE);

        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(animationView, params);
    }

    private void removeAnimationView() {
        // Removing only when attached means a second call, from onDestroy or the delayed runnable,
        // does nothing.
        if (animationView != null && ViewCompat.isAttachedToWindow(animationView)) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.removeView(animationView);
        }
    }

    private void updateSummaryText() {
        titleTextView.setText(
            getString(R.string.power_boost_complete_closed_app_count, stoppedAppCount));
        String size = SizeFormatter.format(this, mbFreed);
        // The double cast avoids integer division: 512 freed of 2048 total gives 0.25 * 100 = 25
        // percent, assuming both values use the same unit.
        int percentage = (int) Math.round((((double) mbFreed) / RamUtil.getTotalRam()) * 100);
        amountTextView.setText(getString(R.string.memory_complete_amount, size, percentage));
    }

    private void openResultAndFinish() {
        // Unregisters first, so no more boost results reach this finishing activity.
        powerBoostManager.removeCallback(boostListener);
        Handler handler = new Handler();
        // The overlay is removed 500 ms later, after the result activity has been started.
        handler.postDelayed(new RemoveAnimationViewRunnable(this), 500);
        openActivity(SmartSaverResultActivity.class);
        overridePendingTransition(R.anim.my_skin_in, R.anim.my_skin_out);
        finish();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setBackgroundColor(ResourceHelper.getColor(this, R.color.blue_default));
        mToolbarTitle.setText(ResourceHelper.getString(this, R.string.power_boost_toolbar_title1));
        mToolbarSubTitle.setText(
            ResourceHelper.getString(this, R.string.power_boost_toolbar_title2));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_header_back);
        }
    }

    public static void startActivity(Context context, int appsToBoost) {
        Bundle arguments = new Bundle();
        arguments.putInt("total_apps_to_boost", appsToBoost);
        context.startActivity(createIntent(context, arguments));
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status bar dimension; if it is not found, the id is 0 and the
        // height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static Intent createIntent(Context context, Bundle arguments) {
        Intent intent = new Intent(context, ForceCleanActivity.class);
        intent.putExtras(arguments);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setupAnimationView();
        setupToolbar();

        // The same singleton ForceActivity queued the selected apps into.
        powerBoostManager = PowerBoostManager.getInstance();

        // Only a fresh start adds the overlay, registers the callback and starts the boost 500 ms
        // later. After recreation the saved counts are shown and the running boost reports here
        // again, but the animation view is never added.
        if (savedInstanceState == null) {
            addAnimationWindow();
            powerBoostManager.addCallback(boostListener);
            Handler handler = new Handler();
            handler.postDelayed(new ForceCleanRunnable(this), 500);
        } else {
            stoppedAppCount = savedInstanceState.getInt("stopped_app_count");
            mbFreed = savedInstanceState.getLong("state_mb_freed");
            updateSummaryText();
            powerBoostManager.addCallback(boostListener);
            // The recreated view is never attached, and it is left with no stop listener.
            animationView.clearInteractionListener();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener so a later stop tap cannot reach this destroyed activity.
        animationView.clearInteractionListener();
        powerBoostManager.removeCallback(boostListener);
        // The manager is shared through getInstance, so it is reset when the screen is done, to keep
        // this run's state out of the next one; a recreated screen takes the run on.
        if (isFinishing()) {
            powerBoostManager.reset();
        }

        boostListener = null;
        removeAnimationView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match the ones onCreate reads back after recreation.
        outState.putInt("stopped_app_count", stoppedAppCount);
        outState.putLong("state_mb_freed", mbFreed);
        super.onSaveInstanceState(outState);
    }

}
