/*
 * Drives the three cooler screens through their full flows in Robolectric: the scan screen with
 * its looping sound, the cool-down run with its progress circle and result, and the hot-app list
 * that kills the apps still checked and hands over to cool-down. Each test resets the app
 * singletons first, and kill calls land in CoolerTestSupport.KillRecorder through the class's
 * shadow config. The scan test pauses the choreographer and moves the main looper 16 ms at a time.
 * The cool-down test waits on real time, because its run ticks on its own thread. CoolerRulesTest
 * reuses knowScanSound.
 */
package com.dravetra.batterysaver.master.cooler;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.github.belvilio.systempanel.data.Exclusions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan, the cool-down run and the hot-app list, one test a job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CoolerTestSupport.KillRecorder.class)
public class CoolerJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the cached PreferenceStore and WhiteListManager, the kill record and the debounce
        // flag, so state from an earlier test cannot steer this one.
        CoolerTestSupport.resetSingletons();
    }

    /** Plays the scan sound: Robolectric's player needs to know the clip. */
    static List<MediaPlayer> knowScanSound(Application app) {
        // Without media info for this URI, Robolectric's player cannot take the clip as a data
        // source. The entry gives it a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName()
                + "/" + R.raw.scan_sound), new ShadowMediaPlayer.MediaInfo(60000, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        // Every player created from here on is added to the returned list, so a test can read the
        // scan screen's player as players.get(0) after setup.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    @After
    public void tearDown() {
        // The choreographer pause is global, so it is lifted after every test, whether or not the
        // test set it.
        ShadowChoreographer.setPaused(false);
    }

    /** Runs the screen frame by frame for the given time. */
    static void frames(long millis) {
        // Each step moves the main looper one 16 ms frame, and a partial last frame still runs in
        // full. frames(4000) takes 250 steps, exactly 4000 ms; frames(1000) takes 63 steps, 1008
        // ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void scanPlaysSoundIgnoresBackThenOpensHotAppList() {
        List<MediaPlayer> players = knowScanSound(app);
        // Frames run only as the test moves the clock, so the scan can be seen midway.
        ShadowChoreographer.setPaused(true);
        // setup() runs create, start and resume, so the sound and the sweep begin here while
        // frames are held.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();

        MediaPlayer sound = players.get(0);
        assertTrue(sound.isPlaying());
        assertTrue(sound.isLooping());
        // At the start of the sweep, the scan line sits inside downView.
        assertSame(activity.downView, ScanActivity.getScanView(activity).getParent());
        assertEquals(View.VISIBLE, activity.light1.getVisibility());

        // Back during the scan does nothing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The screen is still running, which the later timing checks rely on.
        assertFalse(activity.isFinishing());

        // The sweep waits 600 ms and runs 4 s.
        frames(4000);
        // 600 ms of waiting plus 4000 ms of sweep is 4600 ms, so at 4000 ms nothing has started
        // yet and the sound still plays.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(sound.isPlaying());

        frames(1000);
        // Another 1008 ms puts the clock at 5008 ms, past 4600: the player has reached END and the
        // next screen has started.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        // A fresh scan goes on to the hot-app list.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The scan goes to the list because no cooling is stored within the last five minutes;
        // CoolerRulesTest shows that a recent cooling sends it to CoolDownActivity instead.
        assertEquals(ProcessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void coolDownRunsToHundredThenShowsDropInSettingsUnit() throws Exception {
        // The Fahrenheit setting tests the conversion of the stored Celsius drop. IS_COOLING false
        // asks for the full run rather than the stored result.
        PreferenceStore.getInstance(app).setFahrenheit(true);
        CoolDownActivity activity = Robolectric.buildActivity(CoolDownActivity.class,
                new Intent(app, CoolDownActivity.class).putExtra("IS_COOLING", false)).setup().get();
        final List<Integer> progress = new ArrayList<>();
        // Records every value the circle reports, so the last one can be checked once the run
        // ends.
        activity.mProgressView.setScanProgressListener((view, value, done) -> progress.add(value));

        // The run ticks on its own thread, about 6 s of real time.
        for (int i = 0; i < 300 && CoolDownActivity.getTick(activity) < 100; i++) {
            // Polls for up to 300 × 50 ms = 15 s and stops once the tick reaches 100. The extra
            // 300 ms lets the final posts reach the main looper's queue before it is idled.
            Thread.sleep(50);
        }
        Thread.sleep(300);
        // The posted updates run; the circle gives way to the complete mark, whose animation then
        // gives way to the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        assertEquals(View.INVISIBLE, activity.mProgressView.getVisibility());
        assertEquals(View.GONE, activity.mConpleteView.getVisibility());
        assertEquals(View.VISIBLE, activity.resultView.getVisibility());

        // The drop is stored in Celsius and lies in [2.0, 3.85).
        double drop = PreferenceStore.getInstance(app).getTempCurrent();
        assertTrue("drop " + drop, drop >= 2.0 && drop < 3.85);
        // Converts the drop as drop × 9 / 5 + 32 with one decimal. A drop of 2.5 gives "36.5"
        // followed by the fahrenheit string, and the title and notice must both show it.
        String expected = app.getString(R.string.text_dropped,
                String.format("%.1f", drop * 9 / 5 + 32) + app.getString(R.string.fahrenheit));
        assertEquals(expected, ((TextView) activity.resultView.findViewById(R.id.rate_title)).getText().toString());
        assertEquals(expected, ((TextView) activity.resultView.findViewById(R.id.notice)).getText().toString());
    }

    @Test
    public void hotAppListKeepsUncheckedAppAndCoolsTheRest() throws Exception {
        // Fresh package names keep these processes apart from other tests and from parallel
        // builds.
        String hotApp = CoolerTestSupport.unique("com.example.coolerhot");
        String keptApp = CoolerTestSupport.unique("com.example.coolerkept");
        CoolerTestSupport.install(app, hotApp, "Hot App");
        CoolerTestSupport.install(app, keptApp, "Kept App");
        // Real processes are spawned because the list reads running apps from /proc.
        Process hot = CoolerTestSupport.spawn(hotApp);
        Process kept = CoolerTestSupport.spawn(keptApp);
        try {
            ProcessActivity activity = Robolectric.buildActivity(ProcessActivity.class).setup().get();
            // Lets the list's loading posts run before the rows are counted.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(app.getString(R.string.celsius), activity.mCpuTempUnit.getText().toString());
            String temp = activity.mCpuTemp.getText().toString();
            // Either the no-temperature string or a number with at most one decimal, in Celsius,
            // since this store was not switched to Fahrenheit.
            assertTrue(temp, temp.equals(app.getString(R.string.cooler_no_temperature)) || temp.matches("-?\\d+(\\.\\d)?"));

            ListView list = activity.mListProcess;
            // Only the two spawned, installed apps make rows.
            assertEquals(2, list.getChildCount());
            View hotRow = list.getChildAt(0);
            View keptRow = list.getChildAt(1);
            assertEquals("Hot App", ((TextView) hotRow.findViewById(R.id.tv_app_name)).getText().toString());
            assertEquals("Kept App", ((TextView) keptRow.findViewById(R.id.tv_app_name)).getText().toString());
            assertNotNull(((android.widget.ImageView) hotRow.findViewById(R.id.iv_app)).getDrawable());
            assertTrue(((TextView) hotRow.findViewById(R.id.tv_cpu_usage)).getText().toString().matches("\\d+s"));
            assertTrue(((TextView) hotRow.findViewById(R.id.tv_ram_usage)).getText().toString().matches("[\\d.,]+ (B|KB|MB)"));
            CheckBox keptBox = keptRow.findViewById(R.id.cb_app_excluded);
            // Rows start checked, meaning picked for cooling; a tap unchecks the row and writes an
            // exclusion.
            assertTrue(keptBox.isChecked());

            // Unchecking keeps the app out of the kill, and it stays so.
            keptBox.performClick();
            assertTrue(Exclusions.isExcluded(app, keptApp));
            assertFalse(Exclusions.isExcluded(app, hotApp));

            long before = System.currentTimeMillis();
            // cool_down asks ActivityManager to kill every app still checked, and KillRecorder
            // collects the package names.
            activity.findViewById(R.id.cool_down).performClick();
            // The cooling time starts the five-minute window the scan screen checks.
            assertTrue(PreferenceStore.getInstance(app).getLastCoolingTime() >= before);
            assertTrue(CoolerTestSupport.KillRecorder.killed.contains(hotApp));
            assertFalse(CoolerTestSupport.KillRecorder.killed.contains(keptApp));

            // The rows slide out, then the cool-down screen takes over.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(CoolDownActivity.class.getName(), next.getComponent().getClassName());
            // IS_COOLING false sends the cool-down screen into its full run, as in the test above.
            assertFalse(next.getBooleanExtra("IS_COOLING", true));
            assertTrue(activity.isFinishing());
        } finally {
            // Without this, the sleep processes would live for up to 120 s after the test.
            CoolerTestSupport.stop(hot, kept);
        }
    }
}
