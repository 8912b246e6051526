/*
 * Editor for one power mode, used both to create a mode and to edit an existing one. onCreate
 * reads the device's current brightness and timeout, then loadExtras picks edit or create from the
 * intent and fills the form. Dialogs and checkboxes change the pending values, and saveMode builds
 * a fresh ModeModel from them. The custom mode with id 1008 is written to PreferenceStore and, if
 * it is the selected mode, applied to the device at once; other edits and new modes go through
 * ModeDatabaseHelper with callback objects.
 */
package com.dravetra.batterysaver.master.mode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.BaseActivity;

import unnamed.BrightnessChangeListener;
import unnamed.BrightnessDialog;
import unnamed.DebugLogger;
import unnamed.ModeAddCallback;
import unnamed.ModeApplyCallback;
import unnamed.ModeDatabaseHelper;
import unnamed.ModeSettings;
import unnamed.ModeUpdateCallback;
import unnamed.PreferenceStore;
import unnamed.ScreenTimeoutDialog;
import unnamed.TimeoutChangeListener;

public class NewModeActivity extends BaseActivity {

    @BindView(R.id.nameedit)
    public EditText nameEdit;

    @BindView(R.id.screen_value)
    public TextView textScreenValue;

    @BindView(R.id.screen_timeout_value)
    public TextView textScreenTimeoutValue;

    @BindView(R.id.cb_vibrate)
    public AppCompatCheckBox mCBVibrate;

    @BindView(R.id.cb_wifi)
    public AppCompatCheckBox mCBWifi;

    @BindView(R.id.cb_sync)
    public AppCompatCheckBox mCBSync;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    /**
     * False unless the intent carries edit=true.
     */
    private boolean editMode = false;

    private ModeDatabaseHelper modeManager;
    private PreferenceStore preference;

    /**
     * Pending values; they start as the device's current values and are overwritten from the
     * edited mode or by the dialogs.
     */
    private int brightness;
    private int timeout;
    /**
     * Number used in the default name of a new mode.
     */
    private int index;

    /**
     * Mode being edited; it stays null when creating, and also when an edit intent lacks a mode.
     */
    private ModeModel currentMode = null;

    /**
     * Static accessors give objects built with this activity access to its private state; the
     * setters return the stored value.
     */
    public static int setBrightness(NewModeActivity activity, int brightness) {
        activity.brightness = brightness;
        return brightness;
    }

    public static ModeModel getCurrentMode(NewModeActivity activity) {
        return activity.currentMode;
    }

    public static void updateSelectedMode(NewModeActivity activity, ModeModel model) {
        activity.updateSelectedMode(model);
    }

    public static void showToastMessage(NewModeActivity activity, String message) {
        activity.showToast(message);
    }

    public static int setTimeout(NewModeActivity activity, int timeout) {
        activity.timeout = timeout;
        return timeout;
    }

    public static PreferenceStore getPreference(NewModeActivity activity) {
        return activity.preference;
    }

    public static void showToastText(NewModeActivity activity, String message) {
        activity.showToast(message);
    }

    private void updateMode(ModeModel model) {

        // Id 1008 is the custom mode kept in preferences rather than the database, so it is saved
        // there directly and the screen closes here; other modes are updated through the database
        // with a callback.
        if (currentMode.getId() == 1008) {
            preference.applyMode(model);
            DebugLogger.log("mAppPreference...!");

            updateSelectedMode(model);
            finish();
        } else {
            modeManager.updateMode(model, new ModeUpdateCallback(this));
        }

    }

    private void updateSelectedMode(ModeModel mode) {

        // Compares the edited mode with the id of the currently selected mode; only a match
        // reapplies the mode through ModeSettings.
        int modeId = preference.getModeSelected();
        if (modeId == mode.getId()) {
            DebugLogger.log("Select Mode Update...!");
            ModeSettings.applyMode(this, mode);
        }
    }

    private void loadExtras() {
        try {
            Bundle bundle = this.getIntent().getExtras();
            // Without extras the screen closes before the toolbar is set up.
            if (bundle == null) {
                finish();
                return;
            }

            editMode = bundle.getBoolean("edit", false);
            index = bundle.getInt("indexNewMode", 0);

            // The toolbar is configured here rather than in onCreate because its title depends on
            // the edit flag.
            mToolbar.setTitle(editMode ? R.string.mode_edit_title : R.string.add_new_mode);
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
            }

            if (editMode) {
                currentMode = bundle.getParcelable("mode");
                if (currentMode != null) {

                    // Copying these values makes the dialogs and a later save start from the
                    // mode's values rather than the device's.
                    timeout = currentMode.getTimeout();
                    brightness = currentMode.getBrightness();

                    nameEdit.setText(currentMode.getTitle());
                    textScreenValue.setText(ModeSettings.formatBrightnessPercent(currentMode.getBrightness()));
                    textScreenTimeoutValue.setText(ModeSettings.getScreenTimeoutLabel(this, currentMode.getTimeout()));

                    mCBVibrate.setChecked(currentMode.isVibrate());
                    mCBSync.setChecked(currentMode.isSync());
                    mCBWifi.setChecked(currentMode.isWifi());


                }
            } else {
                // The default name is formatted with index, for example 3 when the list had two
                // stored modes.
                nameEdit.setText(getString(R.string.my_mode_customer, index));
                // brightness and timeout still hold the device values read in onCreate; the
                // toggles also start from the device's current state.
                textScreenValue.setText(ModeSettings.formatBrightnessPercent(brightness));
                textScreenTimeoutValue.setText(ModeSettings.getScreenTimeoutLabel(this, timeout));

                mCBVibrate.setChecked(ModeSettings.isVibrateEnabled(this));
                mCBSync.setChecked(ModeSettings.isAutoSyncEnabled());
                mCBWifi.setChecked(ModeSettings.isWifiEnabled(this));
            }
        } catch (Exception e) {
            // Any failure while filling the form closes the screen.
            e.printStackTrace();
            finish();
        }
    }

    private void saveNewMode(ModeModel model) {
        // The new model's id is left at its default of 0; the result is handled by
        // ModeAddCallback.
        modeManager.addMode(model, new ModeAddCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_mode;
    }

    @OnClick({R.id.screen_preview})
    public void changeScreenBrightness() {
        // The dialog opens at the pending value, and its listener is given this activity.
        new BrightnessDialog(this, this.brightness, new BrightnessChangeListener(this)).show(true);
    }

    @OnClick({R.id.screen_timeout_preview})
    public void changeScreenTimeout() {
        new ScreenTimeoutDialog(this, this.timeout, new TimeoutChangeListener(this)).show(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        modeManager = ModeDatabaseHelper.getInstance();
        preference = PreferenceStore.getInstance(this);

        // Must be read before loadExtras, which shows these values when creating and overwrites
        // them when editing.
        brightness = ModeSettings.getScreenBrightness(this);
        timeout = ModeSettings.getScreenTimeout(this);

        loadExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Delete is offered only when editing an existing mode other than 1008, so the
            // preference-backed mode cannot be deleted.
            if (editMode && currentMode != null && currentMode.getId() != 1008) {
                getMenuInflater().inflate(R.menu.edit_mode, menu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_delete:
                if (currentMode != null) {
                    // Deletion runs through the database helper with a ModeApplyCallback.
                    ModeDatabaseHelper.getInstance().deleteMode(currentMode.getId(), new ModeApplyCallback(this));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @OnClick(R.id.ib_clear_name)
    public void resetName() {
        nameEdit.setText("");
    }

    @OnClick(R.id.btn_save)
    public void saveMode() {

        // An empty name blocks saving and shows a toast.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            showToast(getString(R.string.mode_title_empty));
        } else {

            // A new model is built on every save, so every field comes from the form even when
            // editing.
            ModeModel savedMode = new ModeModel();
            savedMode.setTitle(nameEdit.getText().toString());
            savedMode.setSync(mCBSync.isChecked());
            savedMode.setVibrate(mCBVibrate.isChecked());
            savedMode.setWifi(mCBWifi.isChecked());
            savedMode.setBrightness(brightness);
            savedMode.setTimeout(timeout);
            savedMode.setIcon(R.drawable.ic_mode_user);
            savedMode.setDetail(getString(R.string.my_mode_new_sub));
            savedMode.setEnabled(true);

            // An edit screen opened without a mode has nothing to update, so it saves a new one.
            if (editMode && currentMode != null) {
                int modeId = currentMode.getId();
                // For 1008, the detail is reset to the same subtitle that ModeActivity shows for
                // that entry.
                if (modeId == 1008)
                    savedMode.setDetail(getString(R.string.my_mode_sub));
                savedMode.setId(modeId);

                updateMode(savedMode);
            } else {
                saveNewMode(savedMode);
            }
        }
    }

    @OnClick({R.id.cb_sync_layout})
    public void syncStatus() {
        // Tapping the row toggles the checkbox, so the whole row acts as the switch.
        mCBSync.setChecked(!mCBSync.isChecked());
    }

    @OnClick({R.id.cb_vibrate_layout})
    public void vibrateStatus() {
        mCBVibrate.setChecked(!mCBVibrate.isChecked());
    }

    @OnClick({R.id.cb_wifi_layout})
    public void wifiStatus() {
        mCBWifi.setChecked(!mCBWifi.isChecked());
    }

}
