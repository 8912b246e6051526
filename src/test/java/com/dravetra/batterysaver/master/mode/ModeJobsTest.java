/*
 * Drives the power-mode screens end to end under Robolectric. It covers the mode list, the preview
 * dialog that applies a mode to the device, the form that creates a mode, and the same form for
 * edit and delete. setUp drops the preference and database singletons and opens a fresh database,
 * so every test starts with no user modes. The static helpers lay out list rows, read dialogs,
 * click and run the main looper, and open started activities; ModeRulesTest reuses them and the
 * static app field. Device state lives in Robolectric's settings, wifi, sync and the vibrate
 * shadow, and the assertions read it back.
 */
package com.dravetra.batterysaver.master.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.ModeDatabaseHelper;
import unnamed.PreferenceStore;

/**
 * The mode list, preview and apply, a new mode, edit and delete; one test a job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModeVibrateShadow.class)
public class ModeJobsTest {

    /**
     * Static so that ModeRulesTest, which calls these helpers statically, sees the application set
     * in setUp.
     */
    static Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app's singletons keep the first test's objects; each test starts from fresh ones.
        for (Class<?> c : new Class<?>[]{PreferenceStore.class, ModeDatabaseHelper.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            // The previous test's database helper is closed before its reference is dropped. The
            // preference store only has its reference cleared.
            if (f.get(null) instanceof ModeDatabaseHelper) {
                ((ModeDatabaseHelper) f.get(null)).close();
            }
            f.set(null, null);
        }
        // Must come after the references are cleared, since the tests then call getInstance on the
        // helper this creates.
        ModeDatabaseHelper.initialize(app);
        // Butter Knife's click debouncing is one static flag; a click left pending by an earlier
        // test would swallow this test's first click.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Every vibrate setting the shadow keeps starts off, so one test's vibrate changes cannot
        // reach the next.
        java.util.Arrays.fill(ModeVibrateShadow.settings, AudioManager.VIBRATE_SETTING_OFF);
    }

    static void idle() {
        // Runs the tasks queued on the main looper without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        // Butter Knife's debouncing lets the next click through only once the main looper has run.
        idle();
    }

    /** The device state before a job: everything on, long timeout, bright screen. */
    static void deviceAllOn() {
        ContentResolver cr = app.getContentResolver();
        // Ten minutes and brightness 200, so applying a mode with other values shows up as a
        // change.
        Settings.System.putInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, 600000);
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, 200);
        ContentResolver.setMasterSyncAutomatically(true);
        wifi().setWifiEnabled(true);
        audio().setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
    }

    static WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    static AudioManager audio() {
        return (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    static int setting(String name) {
        // Returns -1 for a setting that was never written.
        return Settings.System.getInt(app.getContentResolver(), name, -1);
    }

    static ModeModel userMode(String title, int brightness, int timeout, boolean on) {
        // The vibrate, wifi and sync switches all take the same value, on.
        return new ModeModel(0, 0, title, "", brightness, timeout, on, on, on, true);
    }

    static ActivityController<ModeActivity> startList() {
        ActivityController<ModeActivity> controller = Robolectric.buildActivity(ModeActivity.class).setup();
        idle();
        return controller;
    }

    static View row(ModeActivity activity, int position) {
        ListView list = activity.findViewById(R.id.modes);
        // Measured 2000 pixels tall so every row the tests use is laid out. getChildAt counts from
        // the first visible row, hence the subtraction.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static boolean checked(ModeActivity activity, int position) {
        ImageView check = row(activity, position).findViewById(R.id.ic_mode_select);
        // A row counts as checked when its icon was made from the checked drawable resource.
        return shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.checkbox_single_checked_blank_big;
    }

    static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog was dismissed, rather than reading views from a
        // closed one.
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    static <T extends Activity> T startFrom(Intent intent, Class<T> type) {
        // Checks the intent's target before building it, so a wrong start fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listShowsPresetsMyModeUserModesAndAddRowWithCheckOnSelected() {
        // With one user mode the adapter holds 6 entries: three presets, My mode, Office, and the
        // add row last.
        ModeDatabaseHelper.getInstance().addMode(userMode("Office", 90, 60000, true), null);
        ModeActivity activity = startList().get();

        ListView list = activity.findViewById(R.id.modes);
        assertEquals(6, list.getAdapter().getCount());
        String[] titles = {"Prolong", "General", "Sleep", "My mode", "Office"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(row(activity, i), R.id.tv_name_mode_switch));
        }
        assertEquals("Your own settings", text(row(activity, 3), R.id.tv_detail_mode_switch));
        assertEquals("Add new mode", ((TextView) row(activity, 5)).getText().toString());
        // Only "My mode" and the user's modes can be edited; "My mode" is selected at first.
        assertEquals(View.INVISIBLE, row(activity, 0).findViewById(R.id.iv_select_mymode_edit).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 3).findViewById(R.id.iv_select_mymode_edit).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 4).findViewById(R.id.iv_select_mymode_edit).getVisibility());
        // Only row 3, My mode, carries the check; the presets at 0 to 2 and Office at 4 do not.
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 3, checked(activity, i));
        }
    }

    @Test
    public void previewShowsModeAndApplyWritesDeviceSettingsAndMovesCheck() {
        deviceAllOn();
        ModeActivity activity = startList().get();

        // Row 1 is the General preset, and clicking it opens its preview instead of applying it.
        click(row(activity, 1));
        assertEquals("General", ((TextView) dialogView(R.id.title)).getText().toString());
        // Brightness 128 of 255 is 50.2%, shown as 50%.
        assertEquals("50%", ((TextView) dialogView(R.id.screen_value)).getText().toString());
        assertEquals("30 secs", ((TextView) dialogView(R.id.screen_timeout_value)).getText().toString());
        assertEquals("Off", ((TextView) dialogView(R.id.cb_vibrate)).getText().toString());
        assertEquals("Off", ((TextView) dialogView(R.id.cb_wifi)).getText().toString());
        assertEquals("Off", ((TextView) dialogView(R.id.cb_sync)).getText().toString());

        // Applying writes each value to the device, dismisses the dialog and moves the check from
        // My mode (row 3) to General (row 1).
        click(dialogView(R.id.apply_screen));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1006, PreferenceStore.getInstance(app).getModeSelected());
        assertEquals(30000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(128, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertFalse(wifi().isWifiEnabled());
        assertEquals(AudioManager.VIBRATE_SETTING_OFF, audio().getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER));
        assertTrue(checked(activity, 1));
        assertFalse(checked(activity, 3));
    }

    @Test
    public void newModeStartsFromDeviceValuesTakesDialogChoicesAndAppearsInList() {
        ContentResolver cr = app.getContentResolver();
        // One minute, brightness 100, sync off, wifi and vibrate on: the new form must start from
        // these values.
        Settings.System.putInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, 100);
        ContentResolver.setMasterSyncAutomatically(false);
        wifi().setWifiEnabled(true);
        audio().setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
        ActivityController<ModeActivity> list = startList();

        // With no user modes, row 4 is the add row.
        click(row(list.get(), 4));
        NewModeActivity form = startFrom(shadowOf(list.get()).getNextStartedActivity(), NewModeActivity.class);
        assertEquals("My mode 1", ((TextView) form.findViewById(R.id.nameedit)).getText().toString());
        // Brightness 100 of 255 is 39.2%, shown as 39%.
        assertEquals("39%", text(form.getWindow().getDecorView(), R.id.screen_value));
        assertEquals("1 mins", text(form.getWindow().getDecorView(), R.id.screen_timeout_value));
        assertTrue(((CheckBox) form.findViewById(R.id.cb_wifi)).isChecked());
        assertTrue(((CheckBox) form.findViewById(R.id.cb_vibrate)).isChecked());
        assertFalse(((CheckBox) form.findViewById(R.id.cb_sync)).isChecked());

        click(form.findViewById(R.id.screen_layout));
        SeekBar seekBar = (SeekBar) dialogView(R.id.seekbar_screen_brightness);
        // Feeds progress 204 straight to the listener; 204 / 255 is 80%.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 204, true);
        click(dialogView(R.id.apply_screen));
        assertEquals("80%", text(form.getWindow().getDecorView(), R.id.screen_value));

        click(form.findViewById(R.id.screen_timeout_layout));
        ListView items = (ListView) dialogView(R.id.items);
        assertEquals(6, items.getAdapter().getCount());
        // Item 4 of the six timeouts is 10 minutes (600000 ms), and picking it closes the dialog.
        click(items.getAdapter().getView(4, null, items));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("10 mins", text(form.getWindow().getDecorView(), R.id.screen_timeout_value));

        // Sync goes from off to on and wifi from on to off. Vibrate is not touched and stays on.
        click(form.findViewById(R.id.sync_layout));
        click(form.findViewById(R.id.wifi_layout));
        ((TextView) form.findViewById(R.id.nameedit)).setText("Reading");
        // Saving finishes the form and stores brightness as the raw 0-255 value, not the
        // percentage.
        click(form.findViewById(R.id.btn_save));
        assertTrue(form.isFinishing());

        List<ModeModel> saved = ModeDatabaseHelper.getInstance().queryModes();
        assertEquals(1, saved.size());
        ModeModel mode = saved.get(0);
        assertEquals("Reading", mode.getTitle());
        assertEquals(204, mode.getBrightness());
        assertEquals(600000, mode.getTimeout());
        assertTrue(mode.isSync());
        assertFalse(mode.isWifi());
        assertTrue(mode.isVibrate());

        // Pausing and resuming makes the list read the database again. Reading takes row 4, the
        // add row moves to 5, and the total is 6.
        list.pause().resume();
        idle();
        assertEquals("Reading", text(row(list.get(), 4), R.id.tv_name_mode_switch));
        assertEquals(6, ((ListView) list.get().findViewById(R.id.modes)).getAdapter().getCount());
    }

    @Test
    public void editSavesAndReappliesSelectedModeAndDeleteFallsBackToMyMode() {
        ModeDatabaseHelper db = ModeDatabaseHelper.getInstance();
        db.addMode(userMode("Office", 90, 60000, false), null);
        // Office is added first, so queryModes returns it first.
        db.addMode(userMode("Night", 30, 15000, false), null);
        int officeId = db.queryModes().get(0).getId();
        // Selecting Office before the list starts makes its row, 4, the checked one.
        PreferenceStore.getInstance(app).setModeSelected(officeId);
        ActivityController<ModeActivity> list = startList();
        assertTrue(checked(list.get(), 4));

        click(row(list.get(), 4).findViewById(R.id.iv_select_mymode_edit));
        Intent edit = shadowOf(list.get()).getNextStartedActivity();
        NewModeActivity form = startFrom(edit, NewModeActivity.class);
        assertEquals("Edit mode", ((Toolbar) form.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Office", ((TextView) form.findViewById(R.id.nameedit)).getText().toString());
        click(form.findViewById(R.id.screen_timeout_layout));
        ListView items = (ListView) dialogView(R.id.items);
        // Item 3 is two minutes (120000 ms), and vibrate flips from off to on.
        click(items.getAdapter().getView(3, null, items));
        click(form.findViewById(R.id.vibrate_layout));
        click(form.findViewById(R.id.btn_save));
        assertTrue(form.isFinishing());

        ModeModel office = db.queryModes().get(0);
        assertEquals(120000, office.getTimeout());
        assertTrue(office.isVibrate());
        // The edited mode is the selected one, so the device takes the change at once.
        assertEquals(120000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(90, setting(Settings.System.SCREEN_BRIGHTNESS));

        // Delete the selected mode: it leaves the database and "My mode" takes over.
        PreferenceStore prefs = PreferenceStore.getInstance(app);
        // Gives My mode its own timeout so the fallback after the delete can be seen on the
        // device.
        prefs.setModeScreenTimeOut(30000);
        // The same edit intent opens the form on Office again.
        form = startFrom(edit, NewModeActivity.class);
        Toolbar toolbar = form.findViewById(R.id.toolbar);
        // The form finishes only after the looper has run, leaving Night as the one database mode.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0));
        idle();
        assertTrue(form.isFinishing());
        assertEquals(1, db.getModeCount());
        assertEquals("Night", db.queryModes().get(0).getTitle());
        // The selection goes back to 1008, the same value that stays selected when apply is
        // refused in ModeRulesTest.
        assertEquals(1008, prefs.getModeSelected());
        assertEquals(30000, setting(Settings.System.SCREEN_OFF_TIMEOUT));

        list.pause().resume();
        idle();
        assertEquals("Night", text(row(list.get(), 4), R.id.tv_name_mode_switch));
        // After the reload Night sits at row 4 and the check is back on row 3.
        assertTrue(checked(list.get(), 3));
        assertFalse(checked(list.get(), 4));
    }
}
