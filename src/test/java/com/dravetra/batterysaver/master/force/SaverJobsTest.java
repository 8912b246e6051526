/*
 * Exercises the saver flow end to end under Robolectric: the list of running apps with its picks,
 * the boost that needs the accessibility service, the service pressing the force-stop and OK
 * buttons, and the result screen. Running apps, accessibility state and looper waits come from
 * SaverTestSupport helpers and the two shadows in the config. boost and started chain list →
 * ForceCleanActivity → first details page, and overlay finds the progress view among the
 * window-manager views. The PowerBoostManager singleton and the test native ad are reset after
 * each test, so a run left midway cannot leak into the next.
 */
package com.dravetra.batterysaver.master.force;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.SmartSaverResultActivity;
import com.facebook.ads.NativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.PowerBoostManager;

import static com.dravetra.batterysaver.master.force.SaverTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The saver list, the boost through the accessibility service, and its result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SaverTestSupport.MemoryShadow.class, SaverTestSupport.FindingNodeShadow.class})
public class SaverJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        reset();
        // Alpha and Beta are installed for every test, and each test then chooses which of them
        // run.
        install(app, "com.alpha", "Alpha", false);
        install(app, "com.beta", "Beta", false);
    }

    @After
    public void tearDown() {
        // A run left force-stopping in the singleton would carry into the next test.
        PowerBoostManager.getInstance().reset();
        NativeAd.setTestAd(null, null, null);
    }

    static ForceActivity openList() throws InterruptedException {
        ForceActivity list = Robolectric.buildActivity(ForceActivity.class).setup().get();
        // Waits for either rows or the empty message, so both a full list and an empty one end the
        // wait.
        idleUntil(5000, () -> ForceActivity.getAdapter(list).getCount() > 0
                || list.mTextView.getVisibility() == View.VISIBLE);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static PowerBoostAnimationView overlay(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The progress view is added as a window rather than to an activity, so it is found
        // through the window manager's shadow; null means it has been removed.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view instanceof PowerBoostAnimationView) return (PowerBoostAnimationView) view;
        }
        return null;
    }

    /** Starts the boost from the list with the service on, and opens the progress screen it asks for. */
    static ForceCleanActivity boost(ForceActivity list) throws InterruptedException {
        // The service must already be on; with it off, the tap opens accessibility settings
        // instead, as the second test shows.
        list.findViewById(R.id.power_boost_button).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ForceCleanActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(list.isFinishing());
        ForceCleanActivity clean = Robolectric.buildActivity(ForceCleanActivity.class, intent).setup().get();
        started(clean);
        return clean;
    }

    /** Waits until the run has reported its first app and opened that app's details page. */
    static void started(ForceCleanActivity clean) throws InterruptedException {
        idle(600);
        // peek leaves the details intent in place, so the caller can still take it with
        // getNextStartedActivity. The "1/" prefix shows the first app has been counted.
        idleUntil(5000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && overlay(clean).appCompleteCountTextView.getText().toString().startsWith("1/"));
    }

    @Test
    public void listShowsRunningAppsToPick() throws Exception {
        // Arguments come in triples of package, pid and size. The app's own package runs too, but
        // the list leaves it out, giving two rows.
        running(app, "com.alpha", 101, 100, "com.beta", 102, 300, app.getPackageName(), 103, 50);
        ForceActivity list = openList();
        ListAdapter rows = list.mListView.getAdapter();
        assertEquals(2, rows.getCount());
        View first = rows.getView(0, null, list.mListView);
        // Beta, with the larger size, comes first.
        assertEquals("Beta", text(first, R.id.tv_app_name));
        // 75.00 % equals 300 / (100 + 300), Beta's share of the two listed apps.
        assertEquals("Bat: 75.00 %", text(first, R.id.tv_battery_usage));
        // 300L << 20 is 300 × 1,048,576 = 314,572,800 bytes.
        assertEquals(android.text.format.Formatter.formatShortFileSize(app, 300L << 20), text(first, R.id.tv_ram_usage));
        assertNotNull(((android.widget.ImageView) first.findViewById(R.id.iv_app)).getDrawable());
        assertEquals("Alpha", text(rows.getView(1, null, list.mListView), R.id.tv_app_name));
        assertTrue(list.mCheckbox.isChecked());

        // A row tap unpicks that app; the header shows a partial pick.
        list.mListView.performItemClick(first, 0, rows.getItemId(0));
        // After one unpick, the header is neither checked nor cleared, and isSelected marks the
        // partial state.
        assertFalse(((CheckBox) rows.getView(0, null, list.mListView).findViewById(R.id.cb_app_selected)).isChecked());
        assertFalse(list.mCheckbox.isChecked());
        assertTrue(list.mCheckbox.isSelected());
        assertEquals(1, ForceActivity.getAdapter(list).getSelectedItems().size());

        // Select all, from the last full state (all), clears every pick and disables the boost.
        list.mCheckbox.performClick();
        assertEquals(0, ForceActivity.getAdapter(list).getSelectedCount());
        // With nothing picked, the boost button is disabled.
        assertFalse(list.mViewForce.isEnabled());
        list.mCheckbox.performClick();
        assertEquals(2, ForceActivity.getAdapter(list).getSelectedCount());
        assertTrue(list.mCheckbox.isChecked());

        // With no running apps, the list shows the empty text instead of rows.
        running(app);
        ForceActivity empty = openList();
        assertEquals(View.VISIBLE, empty.mTextView.getVisibility());
        assertEquals("No running apps to stop", empty.mTextView.getText().toString());
    }

    @Test
    public void boostAsksForTheServiceThenStopsAppsThroughIt() throws Exception {
        running(app, "com.alpha", 101, 100, "com.beta", 102, 300);
        accessibility(app, false);
        ForceActivity list = openList();
        list.findViewById(R.id.power_boost_button).performClick();
        // With the service off, the tap opens accessibility settings. After the idle, the guide
        // popup is attached while the list stays open.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
        idle(200);
        assertTrue(ForceActivity.getPopupView(list).isAttachedToWindow());
        assertFalse(list.isFinishing());

        accessibility(app, true);
        ForceCleanActivity clean = boost(list);
        // The first picked app's details page is open and the progress view shows it.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // Beta is first in the list, so its details page opens first.
        assertEquals("package:com.beta", details.getDataString());
        PowerBoostAnimationView progress = overlay(clean);
        assertEquals("1/2", progress.appCompleteCountTextView.getText().toString());
        assertEquals("Beta", progress.currentlyBoostedAppTextView.getText().toString());
        assertEquals("314", progress.boostedSizeValueTextView.getText().toString());
        // True while the run is live; tearDown resets it.
        assertTrue(PowerBoostManager.getInstance().isForceStopping());

        // The service presses the page's force stop button, then the dialog's OK button.
        PowerBoostService service = Robolectric.setupService(PowerBoostService.class);
        AccessibilityNodeInfo forceStop = node("com.android.settings:id/force_stop_button");
        // The event's source is a window node holding the button as a child. The service finds the
        // button by resource id and clicks it, and the shadow records the action.
        service.onAccessibilityEvent(windowWith(forceStop));
        assertEquals(AccessibilityNodeInfo.ACTION_CLICK, (int) shadow(forceStop).getPerformedActions().get(0));
        AccessibilityNodeInfo ok = node("android:id/button1");
        // android:id/button1 is the positive button of a standard dialog.
        service.onAccessibilityEvent(windowWith(ok));
        assertEquals(AccessibilityNodeInfo.ACTION_CLICK, (int) shadow(ok).getPerformedActions().get(0));

        // Stop ends the run at once: the second app is never opened and the result comes up.
        progress.findViewById(R.id.stop_button).performClick();
        idleUntil(3000, clean::isFinishing);
        assertTrue(clean.isFinishing());
        assertEquals(SmartSaverResultActivity.class.getName(),
                shadowOf(clean).getNextStartedActivity().getComponent().getClassName());
        idle(1500);
        // No second details page opens even after 1500 more, so the stop ended the run after one
        // app, which the cleaned count of 1 confirms.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, ForceCleanActivity.getCleanedCount(clean));
    }

    @Test
    public void resultFollowsTheEndOfTheRun() throws Exception {
        // Only one app runs, so the run ends on its own after Beta.
        running(app, "com.beta", 102, 300);
        accessibility(app, true);
        // The test ad gives the result screen's native ad row known text.
        NativeAd.setTestAd("Ad title", "Ad body", "Install");
        ForceCleanActivity clean = boost(openList());
        // The wait is longer here because the whole run must complete.
        idleUntil(10000, clean::isFinishing);
        Intent result = shadowOf(clean).getNextStartedActivity();
        assertEquals(SmartSaverResultActivity.class.getName(), result.getComponent().getClassName());
        idle(600);
        // The progress window is removed once the run has ended.
        assertNull(overlay(clean));

        SmartSaverResultActivity screen = Robolectric.buildActivity(SmartSaverResultActivity.class, result).setup().get();
        idle(1000);
        assertEquals("Boost", screen.mToolbar.getTitle().toString());
        assertEquals("Boost done", text(screen.mResultLayout, R.id.great));
        assertEquals("Stopped apps no longer drain your battery", text(screen.mResultLayout, R.id.notice));
        LinearLayout items = screen.findViewById(R.id.items);
        // The ad is the first child of items.
        assertEquals("Ad title", text(items.getChildAt(0), R.id.native_ad_title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_rate).getVisibility());
    }

    static AccessibilityNodeInfo node(String viewId) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // The service looks buttons up by this resource id.
        node.setViewIdResourceName(viewId);
        return node;
    }

    static ShadowAccessibilityNodeInfo shadow(AccessibilityNodeInfo node) {
        return Shadow.extract(node);
    }

    static AccessibilityEvent windowWith(AccessibilityNodeInfo child) {
        AccessibilityNodeInfo window = AccessibilityNodeInfo.obtain();
        shadow(window).addChild(child);
        // A window-state change whose source is the window node, the event the service acts on
        // here when a page or dialog opens.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(window);
        return event;
    }
}
