/*
 * Shows the list of power modes and routes taps either to a preview dialog or to NewModeActivity.
 * onCreate sets up the toolbar and the adapter chain, and every onResume rebuilds the list, so
 * changes saved in NewModeActivity appear on return. The list holds three fixed presets, the
 * custom mode kept in PreferenceStore, the modes from ModeDatabaseHelper and a final entry built
 * from the same preferences.
 */
package com.dravetra.batterysaver.master.mode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.BindView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.BaseActivity;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.ModeAdapter;
import unnamed.ListAdapterWrapper;
import unnamed.ModeDatabaseHelper;
import unnamed.ModeItemListener;
import unnamed.ModePreviewDialog;
import unnamed.ModeSelectHandler;
import unnamed.PreferenceStore;

public class ModeActivity extends BaseActivity implements ModeItemListener {

    @BindView(R.id.modes)
    public ListView mListViewMode;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    private List<ModeModel> modes = new ArrayList<>();
    private PreferenceStore preference;
    private ModeAdapter modeAdapter;
    private ListAdapterWrapper adapter;

    private int newModeIndex = 0;

    /**
     * Static accessors let other classes holding this activity reach its private or inherited
     * members.
     */
    public static PreferenceStore getPreference(ModeActivity modeActivity) {
        return modeActivity.preference;
    }

    public static ModeAdapter getModeAdapter(ModeActivity modeActivity) {
        return modeActivity.modeAdapter;
    }

    public static FirebaseAnalytics getFirebaseAnalytics(ModeActivity modeActivity) {
        return modeActivity.firebaseAnalytics;
    }

    public static AppEventsLogger getAppEventsLogger(ModeActivity modeActivity) {
        return modeActivity.facebookLogger;
    }

    private void setupToolbar() {
        mToolbar.setTitle(R.string.mode);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        // setupListView runs here, inside onCreate, so modeAdapter exists before onResume calls
        // loadModes.
        setupListView();
    }

    private void setupListView() {


        this.modeAdapter = new ModeAdapter(this);
        this.modeAdapter.setListener(this);


        // The list view receives the wrapper rather than ModeAdapter itself; the wrapper is also
        // attached to the view.
        this.adapter = new ListAdapterWrapper(this.modeAdapter);

        this.adapter.attach(this.mListViewMode);
        this.mListViewMode.setAdapter(adapter);

    }

    private void loadModes() {

        try {

            // Both lists are cleared first because this runs on every resume; without that,
            // entries would pile up.
            modes.clear();

            modeAdapter.clearItems();

            //default modes
            modes.add(new ModeModel(1005, R.drawable.ic_mode_long, getString(R.string.mode_prolong_title), getString(R.string.mode_prolong_detail), 13, 15000, false, false, false, false));
            modes.add(new ModeModel(1006, R.drawable.ic_mode_normal, getString(R.string.mode_general_title), getString(R.string.mode_general_detail), 128, 30000, false, false, false, false));
            modes.add(new ModeModel(1007, R.drawable.ic_mode_sleep, getString(R.string.mode_sleep_title), getString(R.string.mode_sleep_detail), 26, 15000, false, false, false, false));
            // Id 1008 marks the custom mode whose values live in PreferenceStore, and
            // NewModeActivity saves it to preferences instead of the database. The presets pass
            // enabled as false, while the preference-backed entries pass true.
            modes.add(new ModeModel(1008, R.drawable.ic_mode_user, preference.getModeName(), getString(R.string.my_mode_sub), preference.getModeScreenBrightness(), preference.getModeScreenTimeOut(), preference.isModeVibration(), preference.isModeWifi(), preference.isModeSync(), true));

            //user modes
            List<ModeModel> userModes = ModeDatabaseHelper.getInstance().queryModes();
            if (!userModes.isEmpty()) {
                modes.addAll(userModes);
            }

            //new user mode
            newModeIndex = userModes.size() + 1;
            // newModeIndex, set just above, is one past the database count; for example, two
            // stored modes give 3, which NewModeActivity uses to number a new mode's default name.
            modes.add(new ModeModel(1009, R.drawable.ic_mode_user, preference.getModeName(), getString(R.string.my_mode_sub), preference.getModeScreenBrightness(), preference.getModeScreenTimeOut(), preference.isModeVibration(), preference.isModeWifi(), preference.isModeSync(), true));
            this.modeAdapter.setItems(modes);
        } catch (Exception e) {
            // On any exception the adapter stays cleared, because setItems is never reached.
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mode;
    }

    @Override
    public void onModeClick(ModeModel model, int index) {
        // The ModeSelectHandler receives the same model the dialog previews.
        new ModePreviewDialog(this, model, new ModeSelectHandler(this, model)).show(true);
    }

    @Override
    public void onModeEdit(ModeModel model, int index) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("edit", true);
        bundle.putParcelable("mode", model);
        // NewModeActivity reads this index but uses it in a name only when it is not editing.
        bundle.putInt("indexNewMode", newModeIndex);

        openActivity(NewModeActivity.class, bundle);
    }

    @Override
    public void onNewModeClick() {
        // New modes are refused once the database count reaches five; at that point a toast
        // replaces opening the editor.
        if (ModeDatabaseHelper.getInstance().getModeCount() >= 5) {
            showToast(getString(R.string.create_mode_regex));
        } else {
            startActivity(new Intent(this, NewModeActivity.class).putExtra("edit", false).putExtra("indexNewMode", newModeIndex));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preference = PreferenceStore.getInstance(this);
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadModes();
    }
}
