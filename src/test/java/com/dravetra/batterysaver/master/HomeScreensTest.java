/*
 * Robolectric tests of two screens whose behavior unfolds over time. One is the charging screen,
 * with its clock, ad, charging stages, time to full and slide-to-unlock. The other is the gift
 * dialog's treasure-box sequence. The tests advance the main looper by exact amounts with
 * HomeTestSupport.idle and pause Choreographer frames wherever animation values are read, so each
 * assertion sees a known moment. The pause is global, and each test turns it off again before it
 * ends.
 */
package com.dravetra.batterysaver.master;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dravetra.batterysaver.master.activity.ChargingSmartActivity;
import com.dravetra.batterysaver.master.dialog.DialogGift;
import com.facebook.ads.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Reset before each test so preferences and other shared state start fresh.
        HomeTestSupport.resetSingletons();
        PreferenceStore.getInstance(app).setBatteryCapacity(3000);
    }

    private static void charge(int level, int status) {
        // Always AC-plugged with a scale of 100, so the level is the percent; only level and
        // status vary.
        RuntimeEnvironment.getApplication().sendBroadcast(HomeTestSupport.battery(level, 100, 4000, 300,
                BatteryManager.BATTERY_PLUGGED_AC, status));
        HomeTestSupport.idle(10);
    }

    /** A slow drag to the right made of touch events on the window, then a second to let it settle. */
    private static void swipe(View root, int distance) {
        long down = SystemClock.uptimeMillis();
        // The touch starts at x = 10, y = 200; the ten moves each add a tenth of the distance, 100
        // ms apart, so a distance of 200 ends at x = 210.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 200, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, MotionEvent.ACTION_MOVE,
                    10 + distance * i / 10f, 200, 0));
        }
        // The up event comes 1500 ms after the down.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_UP, 10 + distance, 200, 0));
        HomeTestSupport.idle(1000);
    }

    @Test
    public void chargingScreenShowsClockStageAndTimeToFull() {
        // Set before the activity is built, so the ad it loads is this one.
        NativeAd.setTestAd("Ad title", "Ad body", "Install");
        ActivityController<ChargingSmartActivity> controller = Robolectric.buildActivity(ChargingSmartActivity.class).setup();
        ChargingSmartActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // A time zone where it is now half past twelve: the 12-hour clock reads 12, not 00.
        TimeZone zone = TimeZone.getDefault();
        // The offset in minutes that makes local time 12:30: 750 minus the current UTC minute of
        // the day, wrapped into 0..1439. At 14:00 UTC (minute 840) this gives 1350, so the zone is
        // GMT+22:30.
        long minutes = (12 * 60 + 30 - System.currentTimeMillis() / 60000 % 1440 + 1440) % 1440;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", minutes / 60, minutes % 60)));
        try {
            // The clock must tick while the shifted zone is in force; finally restores the zone so
            // later tests are unaffected.
            HomeTestSupport.idle(1100);
        } finally {
            TimeZone.setDefault(zone);
        }
        // 29 to 31 allows for the minute changing between the offset calculation and the clock's
        // read.
        assertTrue(HomeTest.text(root, R.id.text_time).matches("12:(29|30|31)"));
        // The day text is a number, a comma, then two words.
        assertTrue(HomeTest.text(root, R.id.txt_day).matches("\\d+, .+ .+"));
        // The ad area shows the stand-in's ad.
        assertEquals(View.VISIBLE, activity.mLayoutAds.getVisibility());
        assertEquals("Ad title", activity.mAdsTitle.getText().toString());

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        charge(80, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(app.getString(R.string.charging_time) + ":", HomeTest.text(root, R.id.text_chargin_left));
        assertEquals("80%", HomeTest.text(root, R.id.text_process));
        // 80 %: continuous stage; 20 % to full at 1 min each.
        assertEquals(1f, activity.mTextContinuousCharge.getAlpha(), 0f);
        assertEquals(0.5f, activity.mTextFastCharge.getAlpha(), 0f);
        assertEquals(0.5f, activity.mTextTrickleCharge.getAlpha(), 0f);
        assertEquals("00h20min", HomeTest.text(root, R.id.txt_time_rest));

        charge(50, BatteryManager.BATTERY_STATUS_CHARGING);
        // 50 % falls in the fast stage.
        assertEquals(1f, activity.mTextFastCharge.getAlpha(), 0f);
        // Frames wait, so the stage icon's pulse moves only as the clock does.
        ShadowChoreographer.setPaused(true);
        charge(95, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(1f, activity.mTextTrickleCharge.getAlpha(), 0f);
        // Sampled now and again after 100 ms of clock time; a change proves the pulse runs at 95
        // %, the trickle stage.
        float pulse = activity.mTrickleCharge.getAlpha();
        HomeTestSupport.idle(100);
        assertTrue(pulse != activity.mTrickleCharge.getAlpha());
        ShadowChoreographer.setPaused(false);
        charge(100, BatteryManager.BATTERY_STATUS_FULL);
        // At full status, the trickle stage dims back to half and the rest text becomes the
        // complete string.
        assertEquals(0.5f, activity.mTextTrickleCharge.getAlpha(), 0f);
        assertEquals(app.getString(R.string.charging_complete), HomeTest.text(root, R.id.txt_time_rest));

        // Slide to unlock: a short swipe springs back, one past a third of the width closes the screen.
        swipe(root, 40);
        assertFalse(activity.isFinishing());
        swipe(root, 200);
        // isFinishing is true here without the lifecycle having been run.
        assertTrue(activity.isFinishing());
        // Leaving while a stage icon pulses stops the pulse.
        ShadowChoreographer.setPaused(true);
        charge(95, BatteryManager.BATTERY_STATUS_CHARGING);
        // Pause, stop and destroy run the full teardown; after it, the pulse alpha must hold still
        // over 100 ms.
        controller.pause().stop().destroy();
        pulse = activity.mTrickleCharge.getAlpha();
        HomeTestSupport.idle(100);
        assertEquals(pulse, activity.mTrickleCharge.getAlpha(), 0f);
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void giftDialogPlaysBoxThenShowsAdOrLeaves() {
        // Frames wait, so the clock moves only as the test says.
        ShadowChoreographer.setPaused(true);
        // No ad: the no-gift toast, and the dialog closes.
        DialogGift empty = Robolectric.buildActivity(DialogGift.class).setup().get();
        HomeTestSupport.idle(10);
        assertEquals(app.getString(R.string.no_gift), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        NativeAd.setTestAd("Gift", "A gift for you", "Open");
        DialogGift gift = Robolectric.buildActivity(DialogGift.class).setup().get();
        // The box is the most recently shown dialog, captured right after setup.
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box.isShowing());
        assertEquals(View.VISIBLE, box.findViewById(R.id.treasure_box_rootview).getVisibility());
        HomeTestSupport.idle(1000);
        // At 1000 ms the gift content is still hidden behind the box.
        assertEquals(View.INVISIBLE, gift.rootLayout.getVisibility());
        HomeTestSupport.idle(1600);
        // By 2600 ms in total, the box has been dismissed.
        assertFalse(box.isShowing());
        HomeTestSupport.idle(500);
        // By 3100 ms the gift content is visible and shows the test ad's title.
        assertEquals(View.VISIBLE, gift.rootLayout.getVisibility());
        assertEquals("Gift", HomeTest.text(gift.rootLayout, R.id.native_ad_title));

        gift.findViewById(R.id.btn_close).performClick();
        // The close button finishes the gift screen.
        assertTrue(gift.isFinishing());
        ShadowChoreographer.setPaused(false);
    }
}
