/*
 * Checks the rules behind the mode screens: the database keeps and returns every field, and
 * timeouts go to the device and to labels in milliseconds. It also checks that an empty name and a
 * sixth mode are refused, that apply asks for the write-settings right when it is missing, and
 * that My mode is kept in preferences. setUp runs ModeJobsTest's setUp, which also sets the static
 * app that the imported helpers use. Both classes therefore start from an empty database and fresh
 * preferences.
 */
package com.dravetra.batterysaver.master.mode;

import static com.dravetra.batterysaver.master.mode.ModeJobsTest.app;
import static com.dravetra.batterysaver.master.mode.ModeJobsTest.click;
import static com.dravetra.batterysaver.master.mode.ModeJobsTest.dialogView;
import static com.dravetra.batterysaver.master.mode.ModeJobsTest.row;
import static com.dravetra.batterysaver.master.mode.ModeJobsTest.setting;
import static com.dravetra.batterysaver.master.mode.ModeJobsTest.startFrom;
import static com.dravetra.batterysaver.master.mode.ModeJobsTest.startList;
import static com.dravetra.batterysaver.master.mode.ModeJobsTest.userMode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Parcel;
import android.os.Process;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ModeDatabaseHelper;
import unnamed.ModeResultListener;
import unnamed.ModeSettings;
import unnamed.PreferenceStore;

/**
 * The rules the mode jobs rest on: the database round trip, the timeout values, the refusals and
 * "My mode" living in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModeVibrateShadow.class)
public class ModeRulesTest {

    @Before
    public void setUp() throws Exception {
        // A throwaway ModeJobsTest is made only to run its setUp. Everything it sets is static, so
        // the imported helpers see it.
        new ModeJobsTest().setUp();
    }

    @Test
    public void databaseRoundTripKeepsEveryFieldAndOrder() {
        ModeDatabaseHelper db = ModeDatabaseHelper.getInstance();
        final List<String> results = new ArrayList<>();
        // Records one entry per callback, so the number of successes can be checked at the end.
        ModeResultListener listener = new ModeResultListener() {
            @Override
            public void onSuccess(ModeModel instance) {
                results.add("ok");
            }

            @Override
            public void onError(ModeModel instance, Throwable throwable) {
                results.add("error");
            }
        };
        // The three switches come back as vibrate, wifi and sync in that order: A has on, off, on,
        // and B the reverse.
        db.addMode(new ModeModel(0, 0, "A", "first", 255, 1800000, true, false, true, true), listener);
        db.addMode(new ModeModel(0, 0, "B", "second", 0, 15000, false, true, false, true), listener);
        List<ModeModel> modes = db.queryModes();
        assertEquals(2, db.getModeCount());
        ModeModel a = modes.get(0);
        ModeModel b = modes.get(1);
        assertEquals("A", a.getTitle());
        assertEquals("first", a.getDetail());
        assertEquals(255, a.getBrightness());
        assertEquals(1800000, a.getTimeout());
        assertTrue(a.isVibrate() && !a.isWifi() && a.isSync());
        assertTrue(!b.isVibrate() && b.isWifi() && !b.isSync());
        // A mode read from the database carries the user icon.
        assertEquals(R.drawable.ic_mode_user, b.getIcon());
        // Ids grow with insertion, which is why A is queried first.
        assertTrue(b.getId() > a.getId());

        // The mode travels to the editor as a parcel: every stored field but the icon comes back.
        Parcel parcel = Parcel.obtain();
        a.writeToParcel(parcel, 0);
        // The read must start from the beginning of the parcel.
        parcel.setDataPosition(0);
        ModeModel copy = ModeModel.CREATOR.createFromParcel(parcel);
        // The copy's text equals the original's with the icon part turned into icon 0, so every
        // other field survives the parcel.
        assertEquals(a.toString().replace("icon " + a.getIcon(), "icon 0"), copy.toString());

        b.setTitle("B2");
        b.setTimeout(600000);
        b.setWifi(false);
        // The update finds the row by b's id, and B stays second.
        db.updateMode(b, listener);
        ModeModel b2 = db.queryModes().get(1);
        assertEquals("B2", b2.getTitle());
        assertEquals(600000, b2.getTimeout());
        assertFalse(b2.isWifi());

        db.deleteMode(a.getId(), listener);
        assertEquals(1, db.getModeCount());
        assertEquals(b.getId(), db.queryModes().get(0).getId());
        // Two adds, one update and one delete, each reporting success once.
        assertEquals(4, results.size());
        assertFalse(results.contains("error"));
    }

    @Test
    public void timeoutsAreWrittenAndShownInMilliseconds() {
        int[] values = {15000, 30000, 60000, 120000, 600000, 1800000};
        String[] labels = {"15 secs", "30 secs", "1 mins", "2 mins", "10 mins", "30 mins"};
        // For each of the six values, applying a mode writes exactly that many milliseconds as the
        // screen timeout, with no conversion.
        for (int i = 0; i < values.length; i++) {
            ModeSettings.applyMode(app, userMode("T", 100, values[i], false));
            assertEquals(values[i], setting(Settings.System.SCREEN_OFF_TIMEOUT));
            assertEquals(labels[i], ModeSettings.getScreenTimeoutLabel(app, values[i]));
        }
        assertEquals("Never", ModeSettings.getScreenTimeoutLabel(app, Integer.MAX_VALUE));
        // 300000 (five minutes) is not one of the six values, and its label comes out as the first
        // one, 15 secs.
        assertEquals("15 secs", ModeSettings.getScreenTimeoutLabel(app, 300000));

        // Falling back to "My mode" writes its saved timeout as it is.
        PreferenceStore.getInstance(app).setModeScreenTimeOut(120000);
        // applyDefaultMode writes My mode's stored timeout from preferences to the device.
        ModeSettings.applyDefaultMode(app);
        assertEquals(120000, setting(Settings.System.SCREEN_OFF_TIMEOUT));

        // The timeout dialog marks the form's current value and offers the six values.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 120000);
        // With edit false and indexNewMode 1 the form opens for a new mode. The device timeout of
        // 120000 is the fourth value, so only item 3 of the dialog shows the selected mark.
        NewModeActivity form = startFrom(new android.content.Intent(app, NewModeActivity.class)
                .putExtra("edit", false).putExtra("indexNewMode", 1), NewModeActivity.class);
        click(form.findViewById(R.id.screen_timeout_layout));
        ListView items = (ListView) dialogView(R.id.items);
        for (int i = 0; i < values.length; i++) {
            View item = items.getAdapter().getView(i, null, items);
            assertEquals(labels[i], ((TextView) item.findViewById(R.id.value_item_time_out_setting)).getText().toString());
            assertEquals(i == 3 ? View.VISIBLE : View.INVISIBLE, item.findViewById(R.id.iv_selected).getVisibility());
        }
    }

    @Test
    public void emptyNameAndSixthModeAreRefused() {
        NewModeActivity form = startFrom(new android.content.Intent(app, NewModeActivity.class)
                .putExtra("edit", false).putExtra("indexNewMode", 1), NewModeActivity.class);
        // name_reset empties the name field.
        click(form.findViewById(R.id.name_reset));
        assertEquals("", ((TextView) form.findViewById(R.id.nameedit)).getText().toString());
        // Saving with an empty name shows a toast, keeps the form open and stores nothing.
        click(form.findViewById(R.id.btn_save));
        assertEquals("Please enter a mode name", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(0, ModeDatabaseHelper.getInstance().getModeCount());

        // With five user modes the rows are three presets, My mode, M1 to M5 at 4 to 8, and the
        // add row at 9.
        for (int i = 1; i <= 5; i++) {
            ModeDatabaseHelper.getInstance().addMode(userMode("M" + i, 100, 15000, false), null);
        }
        ModeActivity list = startList().get();
        // A sixth mode is refused with a toast, and no form is started.
        click(row(list, 9));
        assertEquals("You can create at most 5 modes", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(5, ModeDatabaseHelper.getInstance().getModeCount());
    }

    @Test
    public void editWithoutAModeSavesANewOne() {
        // With edit true but no mode in the intent, saving still stores a new database mode.
        NewModeActivity form = startFrom(new android.content.Intent(app, NewModeActivity.class)
                .putExtra("edit", true), NewModeActivity.class);
        ((TextView) form.findViewById(R.id.nameedit)).setText("Walk");
        click(form.findViewById(R.id.btn_save));
        assertTrue(form.isFinishing());
        assertEquals("Walk", ModeDatabaseHelper.getInstance().queryModes().get(0).getTitle());
    }

    @Test
    public void withoutTheRightToWriteSettingsApplyAsksForItAndChangesNothing() {
        // MODE_ERRORED for write settings leaves the app without the right to change system
        // settings.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        int timeout = setting(Settings.System.SCREEN_OFF_TIMEOUT);
        ModeActivity list = startList().get();
        click(row(list, 1));
        click(dialogView(R.id.apply_screen));
        // Apply opens the system screen that grants the right, and both the selection and the
        // timeout stay as they were.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
        assertEquals(1008, PreferenceStore.getInstance(app).getModeSelected());
        assertEquals(timeout, setting(Settings.System.SCREEN_OFF_TIMEOUT));
    }

    @Test
    public void myModeIsEditedInPreferencesWithoutDelete() {
        ModeActivity list = startList().get();
        // Row 3 is My mode, and its editor offers no delete item.
        click(row(list, 3).findViewById(R.id.iv_select_mymode_edit));
        NewModeActivity form = startFrom(shadowOf(list).getNextStartedActivity(), NewModeActivity.class);
        Toolbar toolbar = form.findViewById(R.id.toolbar);
        assertNull(toolbar.getMenu().findItem(R.id.action_delete));

        ((TextView) form.findViewById(R.id.nameedit)).setText("Daily");
        click(form.findViewById(R.id.screen_timeout_layout));
        ListView items = (ListView) dialogView(R.id.items);
        // Item 1 is 30 secs (30000 ms).
        click(items.getAdapter().getView(1, null, items));
        click(form.findViewById(R.id.btn_save));
        assertTrue(form.isFinishing());

        // My mode's values go to preferences, and the database stays empty.
        PreferenceStore prefs = PreferenceStore.getInstance(app);
        assertEquals("Daily", prefs.getModeName());
        assertEquals(30000, prefs.getModeScreenTimeOut());
        assertEquals(0, ModeDatabaseHelper.getInstance().getModeCount());
        // "My mode" is the selected one, so the device follows.
        assertEquals(30000, setting(Settings.System.SCREEN_OFF_TIMEOUT));

        // A database mode's editor does offer delete.
        ModeDatabaseHelper.getInstance().addMode(userMode("Office", 90, 60000, false), null);
        // A new list start shows the saved My mode name on row 3 and Office, from the database, on
        // row 4, whose editor does offer delete.
        list = startList().get();
        click(row(list, 4).findViewById(R.id.iv_select_mymode_edit));
        form = startFrom(shadowOf(list).getNextStartedActivity(), NewModeActivity.class);
        assertNotNull(((Toolbar) form.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_delete));
        assertEquals("Daily", ((TextView) row(list, 3).findViewById(R.id.tv_name_mode_switch)).getText().toString());
    }
}
