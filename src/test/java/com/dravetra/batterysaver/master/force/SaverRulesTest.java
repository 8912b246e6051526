/*
 * Checks four rules of the force-stop saver under Robolectric, with shadowed per-pid memory and
 * accessibility nodes. setUp clears the shared singletons and shadow state, installs two user
 * apps, one system app and the Play services package, and turns on the app's accessibility
 * service. tearDown resets PowerBoostManager so that no run leaks into the next test. Each test
 * sets the running processes, opens the list through SaverJobsTest's helpers, and drives the list,
 * the boost screen, the service or the custom views. It then asserts on what they show and what
 * they start.
 */
package com.dravetra.batterysaver.master.force;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.dravetra.batterysaver.master.activity.SmartSaverResultActivity;
import com.dravetra.batterysaver.master.view.CircleCheckView;
import com.dravetra.batterysaver.master.view.CommonRippleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppItem;
import unnamed.ForceAdapter;
import unnamed.IntegerEvaluator;
import unnamed.PowerBoostManager;
import unnamed.SizeFormatter;
import util.os.hardware.RamUtil;

import static com.dravetra.batterysaver.master.force.SaverJobsTest.*;
import static com.dravetra.batterysaver.master.force.SaverTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the saver rests on: which apps are listed, what a boost takes, the figures it keeps,
 * and when the accessibility service acts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SaverTestSupport.MemoryShadow.class, SaverTestSupport.FindingNodeShadow.class})
public class SaverRulesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // reset must come before install and running, because it clears the pid memory map and the
        // singletons that would otherwise carry the previous test's state.
        reset();
        install(app, "com.alpha", "Alpha", false);
        install(app, "com.beta", "Beta", false);
        install(app, "com.system", "System", true);
        // Installed as a user app, so the system flag is not what keeps it out of the list.
        install(app, "com.google.android.gms", "Services", false);
        accessibility(app, true);
    }

    @After
    public void tearDown() {
        // Resetting the manager here keeps a run started by this test from still showing as force
        // stopping in the next one.
        PowerBoostManager.getInstance().reset();
    }

    @Test
    public void onlyRunningUserAppsOutsideTheBlackListAreListedOnce() throws Exception {
        // Left out are the app itself, the system app, the Play services package and com.unknown,
        // which is not installed. Beta's main and :remote processes give 200 + 100 = 300 MB and
        // Alpha gives 100. Out of the listed 400, Beta's share is 300 / 400 = 75% and Alpha's is
        // 25%.
        running(app, app.getPackageName(), 100, 80, "com.system", 101, 500, "com.google.android.gms", 102, 500,
                "com.unknown", 103, 500, "com.beta", 104, 200, "com.beta:remote", 105, 100, "com.alpha", 106, 100);
        ForceActivity list = openList();
        ForceAdapter adapter = ForceActivity.getAdapter(list);
        List<String> listed = new ArrayList<>();
        for (AppItem item : adapter.getItems()) listed.add(item.getLabel());
        // Beta's two processes make one row with both memories; shares are of the listed total.
        assertEquals(Arrays.asList("Beta", "Alpha"), listed);
        assertEquals(300, adapter.getItem(0).getMemorySize());
        assertEquals(75f, adapter.getItem(0).getBatteryUsage(), 0.001f);
        assertEquals(25f, adapter.getItem(1).getBatteryUsage(), 0.001f);
    }

    @Test
    public void boostTakesOnlyPickedAppsAndKeepsItsFigures() throws Exception {
        running(app, "com.alpha", 101, 100, "com.beta", 102, 300);
        ForceActivity list = openList();
        // Changes the pick of the row at position 1. Afterwards exactly one app, com.beta, is left
        // to boost, as the intent extra and the settings screen opened below show.
        ForceActivity.getAdapter(list).toggleItem(1);
        list.findViewById(com.dravetra.batterysaver.master.R.id.power_boost_button).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("total_apps_to_boost", 0));
        ActivityController<ForceCleanActivity> controller = Robolectric.buildActivity(ForceCleanActivity.class, intent).setup();
        // After started, the overlay reports one of one apps done, and the next activity the app
        // starts carries the data package:com.beta.
        started(controller.get());
        assertEquals("1/1", overlay(controller.get()).appCompleteCountTextView.getText().toString());
        assertEquals("package:com.beta", shadowOf(app).getNextStartedActivity().getDataString());

        // A recreated screen shows the counts so far, and the run goes on to open the result.
        ForceCleanActivity again = controller.recreate().get();
        // The recreated screen must still show the figures of the run so far, not start its counts
        // over.
        assertEquals("1 apps closed", again.titleTextView.getText().toString());
        // The expected line is built the way the screen must build it: 300 formatted as a size,
        // then 300 over the total RAM as a rounded percentage.
        String freed = SizeFormatter.format(app, 300) + " freed, " + Math.round(300.0 / RamUtil.getTotalRam() * 100) + " % of memory";
        assertEquals(freed, again.amountTextView.getText().toString());
        // Steps the main looper for up to ten seconds of real time until the screen finishes by
        // itself. The manager must then be out of force stopping, and the result screen must be
        // the next activity started.
        idleUntil(10000, again::isFinishing);
        assertFalse(PowerBoostManager.getInstance().isForceStopping());
        assertEquals(SmartSaverResultActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceActsOnlyOnWindowChangesDuringARunAndAnInterruptEndsIt() throws Exception {
        PowerBoostService service = Robolectric.setupService(PowerBoostService.class);
        // Before any run, a window event carrying the force-stop button must not make the service
        // click anything.
        AccessibilityNodeInfo idleButton = node("com.android.settings:id/force_stop_button");
        service.onAccessibilityEvent(windowWith(idleButton));
        assertTrue(shadow(idleButton).getPerformedActions().isEmpty());

        running(app, "com.beta", 102, 300);
        ForceCleanActivity clean = boost(openList());
        AccessibilityNodeInfo button = node("com.android.settings:id/force_stop_button");
        AccessibilityEvent click = windowWith(button);
        // During a run only window changes count, so a view-click event carrying the same button
        // still yields no action.
        click.setEventType(AccessibilityEvent.TYPE_VIEW_CLICKED);
        service.onAccessibilityEvent(click);
        assertTrue(shadow(button).getPerformedActions().isEmpty());

        // Interrupting the service ends the run: within three seconds the boost screen finishes
        // and opens the result screen.
        service.onInterrupt();
        idleUntil(3000, clean::isFinishing);
        assertFalse(PowerBoostManager.getInstance().isForceStopping());
        assertEquals(SmartSaverResultActivity.class.getName(),
                shadowOf(clean).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gaugeAndButtonMadeInCodeDrawAndTheGaugeCountsFromItsStart() {
        // Wider than tall, the gauge's arc is a circle inside its content.
        CircleCheckView gauge = new CircleCheckView(app);
        gauge.setPadding(8, 8, 8, 8);
        // Padding 8 on every side leaves content of 200 × 100, and the largest circle has diameter
        // 100. Centred across, it runs from left 8 + (200 − 100) / 2 = 58 to right 158, and from
        // top 8 to bottom 108.
        gauge.layout(0, 0, 216, 116);
        List<RectF> arcs = new ArrayList<>();
        // This canvas records each oval passed to drawArc instead of drawing it, so the first
        // arc's bounds can be compared.
        gauge.draw(new Canvas(Bitmap.createBitmap(216, 116, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                arcs.add(new RectF(oval));
            }
        });
        assertEquals(new RectF(58, 8, 158, 108), arcs.get(0));

        CommonRippleButton button = new CommonRippleButton(app);
        button.layout(0, 0, 200, 80);
        button.draw(new Canvas(Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888)));
        // A press inside a button that was made in code and drawn once must be consumed.
        assertTrue(button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        // Interpolates from the start value: 40 + 0.25 × (100 − 40) = 55.
        assertEquals(55, new IntegerEvaluator(null).evaluate(0.25f, 40, 100));
    }
}
