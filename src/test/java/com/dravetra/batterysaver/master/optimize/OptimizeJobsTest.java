/*
 * Drives the optimize screen end to end under Robolectric. Each test sets up running apps, the
 * battery level and stored preferences through OptimizeTestSupport, and opens OptimizeActivity
 * from home, from the notification or directly. It then advances the main looper with idle so
 * animations and timers run, and checks views, the preference store, started activities and
 * services, and KillRecorder's list. setUp must run first so singletons and recorded kills start
 * fresh, and tearDown ends the spawned processes. Times given to idle add up: each call moves the
 * clock on from where the last one left it.
 */
package com.dravetra.batterysaver.master.optimize;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.FeedbackActivity;
import com.dravetra.batterysaver.master.activity.MainActivity;
import com.dravetra.batterysaver.master.optimize.view.DXScrollTimeView;
import com.dravetra.batterysaver.master.service.BatteryService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.BatteryState;
import unnamed.PreferenceStore;
import unnamed.WhiteListManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Optimize, the recent result, and the result cards, one test a job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OptimizeTestSupport.KillRecorder.class)
public class OptimizeJobsTest {

    /**
     * Action of the intent that starts BatteryService; the first test expects the service to be
     * started with it after a fresh gain, and the second starts the service with it to get the
     * notification.
     */
    private static final String UPDATE = "com.dravetra.batterysaver.master.ACTION_UPDATE_NOTIFICATION";

    private Application app;
    private PreferenceStore prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears singletons, recorded kills and started services, so a test sees only what it
        // causes itself.
        prefs = OptimizeTestSupport.reset(app);
    }

    @After
    public void tearDown() throws Exception {
        // Ends the processes runApp spawned, so the next test's scan can't find their commands.
        OptimizeTestSupport.stopApps();
    }

    /**
     * Throws ClassCastException, failing the test, if the view is not a TextView.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Icons still shown in the grid: visible, and not faded out by the clean animation. */
    static int showing(GridView grid) {
        int count = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View icon = grid.getChildAt(i);
            Animation clean = icon.getAnimation();
            // An icon counts unless its animation has ended and holds its end state: with no
            // animation, one still running, or one that ended without fill-after, the icon is
            // still seen.
            if (icon.getVisibility() == View.VISIBLE && (clean == null || !clean.hasEnded() || !clean.getFillAfter())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void optimizeFromHomeScansClearsAppsAndShowsTheGain() throws Exception {
        // Two real processes named by their package; only the second is white-listed below, so the
        // scan must pass over it.
        OptimizeTestSupport.runApp(app, "com.example.optimize.mail");
        OptimizeTestSupport.runApp(app, "com.example.optimize.kept");
        WhiteListManager.getInstance(app).add("Kept", "com.example.optimize.kept");
        BatteryState.getInstance(app).setLevel(60);
        prefs.setPowerIndicator(true);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric only records the activity the button starts, so the test reads its intent
        // and builds the optimize screen from it.
        home.findViewById(R.id.button_optimize).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(60, intent.getIntExtra("level", 0));
        OptimizeActivity activity = Robolectric.buildActivity(OptimizeActivity.class, intent).setup().get();
        // 800 ms into the scan, one icon counts as showing and the kills have already been asked
        // for.
        OptimizeTestSupport.idle(activity, 800);
        assertEquals(1, showing(activity.mOptimizeAppView.appGrid));
        // The clock starts from the time left at 60 %: 60 x 9 min.
        assertEquals(9 * 3600, activity.scrollTimeView.getCurrentSeconds());
        // Background apps are killed, but not the white-listed one.
        assertTrue(OptimizeTestSupport.KillRecorder.killed.contains("com.example.optimize.mail"));
        assertFalse(OptimizeTestSupport.KillRecorder.killed.contains("com.example.optimize.kept"));
        assertEquals(View.VISIBLE, activity.mScanProgressView.getVisibility());

        // The clock is now 3800 ms in: the grid holds all its entries, and every icon's clean
        // animation has ended and held.
        OptimizeTestSupport.idle(activity, 3000);
        // The one running app that is not white-listed is in the grid, and its row is cleared.
        GridView grid = activity.mOptimizeAppView.appGrid;
        assertEquals(1 + 15, grid.getAdapter().getCount());
        assertEquals(0, showing(grid));
        // No service has been started yet: the update to BatteryService follows the gain, not the
        // scan.
        assertNull(shadowOf(app).getNextStartedService());

        // Taken before the remaining 12 s, so the stored optimize time can be checked as set at or
        // after the scan's end, with a second of slack.
        long scanEnd = System.currentTimeMillis();
        OptimizeTestSupport.idle(activity, 12000);
        // One app at 60 %: 1 x (5..10) x 60 / 100 whole minutes, 3 to 6 min, stored and scrolled on.
        int gained = prefs.getTimeIncrement();
        assertTrue(gained + " s", gained >= 180 && gained <= 360 && gained % 60 == 0);
        // The scrolling clock's remaining time equals the stored gain, so the view and the
        // preference agree.
        assertEquals(gained, DXScrollTimeView.getRemainingTime(activity.scrollTimeView));
        assertTrue(prefs.getCurrentTimeOptimize() >= scanEnd - 1000);
        // After the gain there is one service start: BatteryService with the update action.
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(BatteryService.class.getName(), update.getComponent().getClassName());
        assertEquals(UPDATE, update.getAction());
        // The complete mark has played and made way for the result; wider than tall, it draws
        // its icon in its middle.
        assertEquals(View.GONE, activity.mScanCompletedView.getVisibility());
        // The mark is drawn into a canvas whose drawBitmap only records each destination
        // rectangle, so the icon's placement can be checked without reading pixels.
        View mark = activity.findViewById(R.id.scan_progress_complete_mark);
        List<Rect> icons = new ArrayList<>();
        mark.draw(new Canvas(Bitmap.createBitmap(mark.getWidth(), mark.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                icons.add(new Rect(dst));
            }
        });
        assertTrue(mark.getWidth() > mark.getHeight());
        // Only the first recorded bitmap is checked, with integer halves: a mark 300 px wide needs
        // a destination centred at x 150.
        assertEquals(mark.getWidth() / 2, icons.get(0).centerX());
        assertEquals(View.GONE, activity.mTimeLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mResultLayout.getVisibility());
        // Whole minutes gained, for example 240 s gives 4, go into the rate string that all three
        // result texts must show.
        String gain = app.getString(R.string.battery_increase_rate, String.valueOf(gained / 60));
        assertEquals(gain, text(activity.mTimeOptimizeText));
        assertEquals(app.getString(R.string.great), text(activity.findViewById(R.id.great)));
        assertEquals(gain, text(activity.findViewById(R.id.notice)));
        assertEquals(gain, text(activity.findViewById(R.id.rate_title)));
    }

    @Test
    public void optimizeAgainFromNotificationShowsStoredResult() throws Exception {
        // The last optimize is a minute old, inside the recent window, with 15 minutes stored as
        // its gain.
        OptimizeTestSupport.runApp(app, "com.example.optimize.mail");
        BatteryState.getInstance(app).setLevel(50);
        prefs.setPowerIndicator(true);
        prefs.setCurrentTimeOptimize(System.currentTimeMillis() - 60 * 1000L);
        prefs.setTimeIncrement(15 * 60);

        // Starting the service with the update action posts the notification whose remote views
        // hold the optimize button.
        Robolectric.buildService(BatteryService.class, new Intent(UPDATE)).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(1605);
        // The notification's RemoteViews are inflated into a real view, so the button's click and
        // the activity it starts can be driven.
        View content = notification.contentView.apply(app, null);
        content.findViewById(R.id.btn_optimize).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OptimizeActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the notification's intent, the screen finds the recent result and skips the
        // scan.
        OptimizeActivity activity = Robolectric.buildActivity(OptimizeActivity.class, intent).setup().get();

        // No new scan: nothing is killed and the gauge stays hidden.
        assertTrue(OptimizeTestSupport.KillRecorder.killed.isEmpty());
        assertEquals(View.INVISIBLE, activity.mScanProgressView.getVisibility());
        // 50 % at 9 min each plus the 15 min gained: 7 h 45 min left.
        String left = app.getString(R.string.optimize_time_left, "07h45min");
        // Hours and minutes are zero-padded to two digits: 465 min is shown as 07h45min.
        assertEquals(left, text(activity.mTimeOptimizeText));

        OptimizeTestSupport.idle(activity, 5000);
        assertEquals(View.VISIBLE, activity.mResultLayout.getVisibility());
        // The time_left heading, in place of great, marks a stored result rather than a fresh
        // gain.
        assertEquals(app.getString(R.string.time_left), text(activity.findViewById(R.id.great)));
        assertEquals("07h45min", text(activity.findViewById(R.id.notice)));
        assertEquals(left, text(activity.findViewById(R.id.rate_title)));
        // The stored result stays as it was.
        assertEquals(15 * 60, prefs.getTimeIncrement());
        // No service is started either, since nothing new was gained.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void resultCardsAct() throws Exception {
        // The result is one minute old, so opening shows it directly and the cards are up after
        // the 5 s idle.
        prefs.setCurrentTimeOptimize(System.currentTimeMillis() - 60 * 1000L);
        OptimizeActivity activity = OptimizeTestSupport.open(app, 50);
        OptimizeTestSupport.idle(activity, 5000);
        assertEquals(View.VISIBLE, activity.mResultLayout.getVisibility());

        activity.findViewById(R.id.btn_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View smartCharging = activity.findViewById(R.id.smart_charging_layout);
        assertEquals(View.VISIBLE, smartCharging.getVisibility());
        // Enabling smart charging sets its preference, hides its card and shows a confirming
        // toast.
        activity.findViewById(R.id.smart_chargin_btn).performClick();
        assertTrue(prefs.isSettingSmartCharging());
        assertEquals(View.GONE, smartCharging.getVisibility());
        assertEquals(app.getString(R.string.enable_smartcharging_message), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_rate).performClick();
        // The rate card opens a view intent whose data names this app's package.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(String.valueOf(rate.getData()), String.valueOf(rate.getData()).contains(app.getPackageName()));
        // The rated flag is checked only after 600 ms more on the clock.
        OptimizeTestSupport.idle(activity, 600);
        assertTrue(prefs.isAppRated());

        activity.findViewById(R.id.btn_cooler).performClick();
        Uri cooler = shadowOf(activity).getNextStartedActivity().getData();
        // The cooler card's link names its target package in the intent data.
        assertTrue(String.valueOf(cooler), String.valueOf(cooler).contains("com.beifymobile.cpucoolermaster"));

        activity.findViewById(R.id.goto_see).performClick();
        Intent developer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developer.getAction());

        // The invite service can't be reached here: sharing shows nothing and nothing breaks.
        activity.findViewById(R.id.share_battery).performClick();
        // Nothing is started, and the click throws nothing, as the test reaching its end shows.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The next result offers neither the rate card nor smart charging again.
        OptimizeActivity next = OptimizeTestSupport.open(app, 50);
        // Both cards stay hidden because the clicks above left rating and smart charging recorded
        // in the preferences.
        assertEquals(View.GONE, next.findViewById(R.id.layout_rate).getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.smart_charging_layout).getVisibility());
    }
}
