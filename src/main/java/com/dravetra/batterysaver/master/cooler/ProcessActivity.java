/*
 * Cooler screen that lists running processes with the current CPU temperature and lets the user
 * end background apps. initViews fills the list from a ProcessDataQuery through ProcessListAdapter
 * and reads the temperature once. The cool-down button records the time and hands the killing to
 * BackgroundProcessKiller. 200 ms later it runs CoolDownDelayRunnable, which can open further
 * screens through the static launchActivity.
 */
package com.dravetra.batterysaver.master.cooler;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.BaseActivity;
import com.github.belvilio.systempanel.data.Exclusions;
import com.github.belvilio.systempanel.data.ProcessDataQuery;
import com.github.belvilio.systempanel.device.Cpu;

import java.text.DecimalFormat;

import unnamed.BackgroundProcessKiller;
import unnamed.CoolDownDelayRunnable;
import unnamed.PreferenceStore;
import unnamed.ProcessListAdapter;

import util.MathUtil;

public class ProcessActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.cpu_temp)
    public TextView mCpuTemp;

    @BindView(R.id.cpu_temp_unit)
    public TextView mCpuTempUnit;

    @BindView(R.id.process)
    public ListView mListProcess;

    private ProcessListAdapter processAdapter;

    /**
     * The pattern #.# shows at most one decimal and drops a zero one, e.g. 41.0 shows as 41 and
     * 41.26 as 41.3.
     */
    private DecimalFormat tempFormat = new DecimalFormat("#.#");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_process;
    }

    @OnClick(R.id.cool_down)
    public void coolDown() {
        killProcesses(3);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.cooler_title));
        }
        mCpuTempUnit.setText(PreferenceStore.getInstance(this).isFahrenheit() ? getString(R.string.fahrenheit) : getString(R.string.celsius));
        Exclusions.isExcluded(this, "");
        processAdapter = new ProcessListAdapter(this);
        // The adapter is filled before it is attached to the list.
        processAdapter.setItems(new ProcessDataQuery(this).update(true));
        mListProcess.setAdapter(processAdapter);
        try {
            // The raw reading goes through Double.valueOf, getValueTemp and getRealTemp; any
            // failure along the way is caught and logged, and the label keeps the text it already
            // had.
            mCpuTemp.setText(tempFormat.format(MathUtil.getRealTemp(MathUtil.getValueTemp(Double.valueOf(Cpu.getTemperature())))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void killProcesses(int type) {
        // The time is stored first, so ScanActivity's five-minute check counts from this
        // cool-down.
        PreferenceStore.getInstance(this).setLastCoolingTime(System.currentTimeMillis());
        new BackgroundProcessKiller(this).killBackgroundApps(type);
        // The list view's handler runs the follow-up 200 ms after the kill request.
        mListProcess.postDelayed(new CoolDownDelayRunnable(this), 200L);
    }

    /**
     * Exposes the protected openActivity, with extras, to helper classes outside this activity.
     */
    public static void launchActivity(ProcessActivity activity, Class activityClass, Bundle bundle) {
        activity.openActivity(activityClass, bundle);
    }
}
