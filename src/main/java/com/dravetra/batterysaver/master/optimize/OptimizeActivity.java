/*
 * Runs the battery optimize screen. onCreate takes the level from the intent's "level" extra, or
 * from BatteryState when reading it throws. It then either shows the stored result, when the last
 * optimize is under 310 seconds old, or starts a scan. A scan seeds the clock with level times
 * discharge time per percent and starts the gauge. It then shows the running processes, minus the
 * blacklist, the home launcher, the whitelist and this app, as icons, and kills background apps.
 * Helper listeners receive this activity and call back through onAppGridShown, onGaugeScanEnd and
 * the static accessors, which expose its private state.
 */
package com.dravetra.batterysaver.master.optimize;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.batterysaver.master.BatteryApplication;
import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.BaseActivity;
import com.dravetra.batterysaver.master.optimize.view.DXScrollTimeView;
import com.dravetra.batterysaver.master.service.BatteryService;
import com.dravetra.batterysaver.master.view.CompleteMarkView;
import com.dravetra.batterysaver.master.view.ResultView;
import com.dravetra.batterysaver.master.view.yl.AnimObjPowerRotationView;
import com.github.belvilio.systempanel.data.ProcessData;
import com.github.belvilio.systempanel.data.ProcessDataQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import unnamed.AnimationStep;
import unnamed.GaugeScanEndCallback;
import unnamed.BackgroundProcessKiller;
import unnamed.BatteryState;
import unnamed.BatteryUtils;
import unnamed.AnimationHelper;
import unnamed.DeferredActivityTask;
import unnamed.PreferenceStore;
import unnamed.AppInfoHelper;
import unnamed.ModeSettings;
import unnamed.ScanCompleteCallback;
import unnamed.ScanEndAnimationListener;
import unnamed.ScanStep;
import unnamed.WhiteListManager;

public class OptimizeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.kill_process_anim_view)
    public OptimizeAppView mOptimizeAppView;

    @BindView(R.id.optimize_result_content)
    public ResultView mResultLayout;

    @BindView(R.id.time_optimize_text)
    public TextView mTimeOptimizeText;

    @BindView(R.id.optimize_layout)
    public View mOptimzeLayout;
    @BindView(R.id.content_scan)
    public View mContentScanView;
    @BindView(R.id.scan_progress_complete_mark)
    public CompleteMarkView mScanCompletedView;
    @BindView(R.id.scan_progress_circle)
    public AnimObjPowerRotationView mScanProgressView;
    @BindView(R.id.time_layout)
    public View mTimeLayout;
    @BindView(R.id.scan_progress_text)
    public TextView mScanProgressText;
    @BindView(R.id.scroll_time_view)
    public DXScrollTimeView scrollTimeView;
    /**
     * Picks which text showResult writes: true for a revisit within 310 seconds, false after a
     * fresh scan.
     */
    private boolean scannedRecently;
    /**
     * Built up piece by piece in showResult and handed out through getTimeLeft.
     */
    private StringBuilder timeText;
    /**
     * Seconds of battery time credited by animateTimeEstimate, saved as the time increment and
     * shown in whole minutes.
     */
    private int estimatedSeconds;
    /**
     * One-shot step: dispatchKillTask runs it at most once and then drops it.
     */
    private AnimationStep killTask;

    /**
     * Processes left after filtering in collectProcesses; animateTimeEstimate reads their count,
     * so it needs a scan to have run first.
     */
    private ArrayList<String> processNames;

    /**
     * Battery level in percent, which is why it is multiplied and then divided by 100 wherever it
     * scales a time.
     */
    private int optimizeLevel;

    private PreferenceStore settings;
    private List<String> whitelist;

    public OptimizeActivity() {
        optimizeLevel = 0;
        scannedRecently = false;
        timeText = new StringBuilder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optimize;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        try {
            // A null extras bundle throws here and falls back to the stored level; a bundle
            // without "level" returns 0 instead of throwing.
            optimizeLevel = getIntent().getExtras().getInt("level");
        } catch (Exception e) {
            e.printStackTrace();
            optimizeLevel = BatteryState.getInstance().getLevel();
        }
        // Must be set before initViews, which compares the last optimize time stored in it.
        settings = PreferenceStore.getInstance(this);
        initViews();
    }

    private void initViews() {
        mToolbar.setTitle(R.string.optimize);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        // Set before either branch so the completion mark reports its animation end on both the
        // revisit path and the scan path.
        mScanCompletedView.setAnimationListener(new ScanCompleteCallback(this));
        // Optimized only a few minutes ago: show the previous result instead of scanning again
        if (System.currentTimeMillis() - settings.getCurrentTimeOptimize()
                < 310000L) {
            // This flag makes showResult print the remaining time rather than the gained
            // minutes.
            scannedRecently = true;
            showResult();
            return;
        }

        scannedRecently = false;
        mContentScanView.startAnimation(AnimationUtils
                .loadAnimation(this, R.anim.diagnos_time_anim));
        // Seconds left at the current level: level times the per-percent discharge time in
        // milliseconds, divided by 1000. For example 50 × 72,000 ms = 3,600,000 ms, so 3600 s,
        // which setTime shows as 1 h 0 min.
        scrollTimeView.setTime((int) (optimizeLevel * BatteryUtils.getDischargeTimePerPercent(this) / 1000L));
        startScanAnimation();
        collectProcesses();
    }

    private void collectProcesses() {
        whitelist = WhiteListManager.getInstance(this).getPackageNames();
        // Own package is blacklisted so it is never listed among the processes below.
        AppInfoHelper.addToBlackList(getPackageName());
        ArrayList<String> packageNames = new ArrayList<>();
        ProcessDataQuery processDataQuery = new ProcessDataQuery(this);
        Set<ProcessData> processDatas = processDataQuery.update(true);
        String homePackageName = ModeSettings.getHomePackageName(this);
        for (ProcessData info : processDatas) {
            String packageName = info.getProcessName();
            // A process is kept only when its name is in none of the blacklist, the home launcher
            // package or the whitelist.
            if (!AppInfoHelper.getBlackList().contains(packageName)
                && !homePackageName.equals(packageName) && !whitelist.contains(packageName)) {
                packageNames.add(info.getProcessName());
            }
        }
        showProcessList(packageNames);
    }

    private void showProcessList(ArrayList<String> packageNames) {
        this.processNames = packageNames;
        // The step goes to the grid along with the names, and stays in killTask for
        // dispatchKillTask.
        killTask = new ScanStep(this, mOptimizeAppView);
        mOptimizeAppView.setupApps(packageNames, killTask);
        BackgroundProcessKiller processKiller = new BackgroundProcessKiller(this);
        // Killing starts right away, independent of how far the icon animation has got.
        processKiller.killBackgroundApps(3);
    }

    private void startScanAnimation() {
        mScanProgressView.setDuration(5000);
        // The end listener receives this activity so it can report back once the gauge stops.
        mScanProgressView.setAnimationsEndListener(new GaugeScanEndCallback(this));
    }

    /**
     * The app grid has come in: the kill animation clears it page by page.
     */
    public void onAppGridShown() {
        dispatchKillTask();
    }

    /**
     * The gauge scan has run out: the gained time is worked out and scrolled onto the clock.
     */
    public void onGaugeScanEnd() {
        animateTimeEstimate();
    }

    /**
     * These static accessors let the helper listener classes read and drive this activity's
     * private state.
     */
    public static PreferenceStore getConfig(OptimizeActivity activity) {
        return activity.settings;
    }

    public static void onScanEnd(OptimizeActivity activity) {
        activity.applyOptimizeResult();
    }

    public static void showResult(OptimizeActivity activity) {
        activity.showResult();
    }

    public static boolean isScannedRecently(OptimizeActivity activity) {
        return activity.scannedRecently;
    }

    public static StringBuilder getTimeLeft(OptimizeActivity activity) {
        return activity.timeText;
    }

    public static int getExtendedSeconds(OptimizeActivity activity) {
        return activity.estimatedSeconds;
    }

    public void dispatchKillTask() {
        // Guarded and nulled so repeated calls dispatch the step only once.
        if (killTask != null) {
            killTask.dispatch();
            killTask = null;
        }
    }

    /**
     * Works out the time gained and scrolls the clock to it. With fewer than six processes the
     * result is count × a random 5–10 × level / 100 minutes, in integers left to right: 3
     * processes, 8 and level 50 give 1200, /100 = 12, ×60 = 720 s. Otherwise it is level percent
     * of the seconds since the last optimize: level 50 after 7200 s gives 3600 s. Results under a
     * minute become 1–5 random minutes. Results over 10,800 s become 161–177 random minutes
     * (9660–10,620 s).
     */
    public void animateTimeEstimate() {
        Random random = new Random();
        int processCount = this.processNames.size();
        // Whole seconds since the last optimize, kept in a long: weeks ago, or never, overflows
        // an int.
        long secondsElapsed = (System.currentTimeMillis()
                - settings.getCurrentTimeOptimize()) / 1000;
        if (secondsElapsed < 3600) {
            estimatedSeconds = (int) secondsElapsed;
        }

        if (processCount < 6) {
            int rnd = random.nextInt(6) + 5;
            estimatedSeconds = processCount * rnd * optimizeLevel / 100 * 60;
        } else {
            estimatedSeconds = (int) (optimizeLevel * secondsElapsed / 100);
        }

        // At least 1 minute, up to 3 hours
        if (estimatedSeconds < 60) {
            estimatedSeconds = (random.nextInt(5) + 1) * 60;
        }

        if (estimatedSeconds > 10800) {
            estimatedSeconds = (random.nextInt(17) + 160 + 1) * 60;
        }

        // Saved so a revisit within 310 seconds can add it to the remaining time in showResult.
        settings.setTimeIncrement(estimatedSeconds);
        // Scrolls from the clock's seconds to the estimate; the clock only advances its minute
        // number by the estimate's whole minutes.
        scrollTimeView.scrollTo(scrollTimeView.getCurrentSeconds(), estimatedSeconds,
                new ScanEndAnimationListener(this));
    }

    private void applyOptimizeResult() {
        // Stores true only while no "app_optimize_rate" key exists yet; once the key is present,
        // each later call stores false.
        if (settings.getPreferences().contains("app_optimize_rate")) {
            settings.setAppOptimizeRate(false);
        } else {
            settings.setAppOptimizeRate(true);
        }

        // With the power indicator enabled, BatteryService is started with the update-notification
        // action.
        if (settings.isPowerIndicator()) {
            Intent intent = new Intent(this, BatteryService.class);
            intent.setAction("com.dravetra.batterysaver.master.ACTION_UPDATE_NOTIFICATION");
            startService(intent);
        }

        // The follow-up task is posted through BatteryApplication with a one-second delay.
        BatteryApplication.postDelayed(new DeferredActivityTask(this), 1000L);
    }

    private void showResult() {
        mScanProgressView.setVisibility(View.INVISIBLE);
        mScanProgressText.setVisibility(View.INVISIBLE);
        mTimeLayout.setVisibility(View.VISIBLE);
        if (scannedRecently) {
            // Remaining milliseconds: level times per-percent discharge time, plus the stored
            // increment converted from seconds, e.g. 40 × 60,000 ms + 600 s × 1000 = 3,000,000 ms.
            long millis = BatteryState.getInstance().getLevel()
                    * BatteryUtils.getDischargeTimePerPercent(this)
                    + PreferenceStore.getInstance(this).getTimeIncrement() * 1000;
            long[] hourMinute = BatteryUtils.toHoursAndMinutes(millis);
            // Hours and minutes are zero-padded to two digits, e.g. 7 becomes "07".
            if (hourMinute[0] < 10L) {
                timeText.append("0" + hourMinute[0]);
            } else {
                timeText.append(String.valueOf(hourMinute[0]));
            }

            timeText.append(this.getString(R.string.home_digital_time_hour));
            if (hourMinute[1] < 10L) {
                timeText.append("0" + hourMinute[1]);
            } else {
                timeText.append(String.valueOf(hourMinute[1]));
            }

            timeText.append(this.getString(R.string.home_digital_time_minute));
            mTimeOptimizeText.setText(getString(R.string.optimize_time_left, timeText.toString()));
        } else {
            // Fresh-scan path: the estimate in whole minutes, e.g. 720 s shows as "12".
            mTimeOptimizeText.setText(getString(R.string.battery_increase_rate,
                    String.valueOf(estimatedSeconds / 60)));
        }

        // The completion mark is made visible first so the 100 ms crossfade can bring it in over
        // the scan content.
        mScanCompletedView.setVisibility(View.VISIBLE);
        AnimationHelper.crossfadeViews(mScanCompletedView, mContentScanView, 100L);
        mScanCompletedView.startAnimation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; other items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the gauge's animation before teardown; the null check covers a view that was never
        // bound.
        if (mScanProgressView != null) {
            mScanProgressView.stopAnimation();
        }
        super.onDestroy();
    }

}
