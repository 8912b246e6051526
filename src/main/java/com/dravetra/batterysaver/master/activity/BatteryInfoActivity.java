/*
 * Battery detail screen. onCreate sets the toolbar with up navigation and a title, then shows a
 * BatteryInfoAdapter through a ListAdapterWrapper. populateItems reads the BatteryState singleton
 * once. It fills the list with temperature, voltage, technology, design capacity and five
 * usage-scene time estimates, each shown as hours plus minutes. finish adds a custom transition,
 * and the home button goes through it.
 */
package com.dravetra.batterysaver.master.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.BindView;

import com.dravetra.batterysaver.master.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BatteryInfoAdapter;
import unnamed.BatteryInfoItem;
import unnamed.BatteryState;
import unnamed.BatteryUtils;
import unnamed.PreferenceStore;
import unnamed.ListAdapterWrapper;

import util.MathUtil;

public class BatteryInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.items)
    public ListView items;
    /**
     * Holds the rows shown in the list; created in onCreate before populateItems writes to it.
     */
    private BatteryInfoAdapter adapter;

    /**
     * String.format here uses the default locale, so the decimal separator follows the device
     * locale, for example 3,80V instead of 3.80V.
     */
    @SuppressLint("DefaultLocale")
    private void populateItems() {
        List<BatteryInfoItem> itemList = new ArrayList<>();
        // Values are read once. Only onCreate calls this method, so the list does not refresh
        // while the screen stays open.
        BatteryState batteryState = BatteryState.getInstance();
        double voltage = batteryState.getVoltage();
        int level = batteryState.getLevel();


        // The value from MathUtil.getRealTemp is shown with one decimal, and the unit label comes
        // from the Fahrenheit preference in PreferenceStore.
        itemList.add(new BatteryInfoItem(this,
                R.drawable.ic_battery_detail_temperature,
                getString(R.string.temp),
                String.format("%.1f", MathUtil.getRealTemp(batteryState.getTemperature()))
                        + (PreferenceStore.getInstance(this).isFahrenheit() ? getString(R.string.fahrenheit) : getString(R.string.celsius))));

        // Two decimals plus a V suffix, so a voltage of 3.8 shows as 3.80V.
        itemList.add(new BatteryInfoItem(this,
                R.drawable.ic_battery_detail_voltage,
                getString(R.string.voltage),
                String.format("%.2fV", voltage)));
        itemList.add(new BatteryInfoItem(this,
                R.drawable.battery_detail_icon_3,
                getString(R.string.battery_info_technology),
                batteryState.getTechnology()));

        // The int cast truncates the design capacity, so 3000.7 shows as 3000mAh.
        itemList.add(new BatteryInfoItem(this,
                R.drawable.battery_detail_icon_4,
                getString(R.string.capacity),
                (int) BatteryUtils.getDesignCapacity(this) + "mAh"));

        // Each estimate is voltage * level / 100 divided by a scene factor, and a smaller factor
        // gives a longer time. With voltage 4.0 and level 50 the base is 2, giving net 5.0, music
        // about 5.56, video about 2.56, standby 200 and call about 2.22. The float cast rounds
        // voltage to float precision first.
        double netTime = (float) voltage * level / 0.4 / 100;
        double music = (float) voltage * level / 0.36 / 100;
        double video = (float) voltage * level / 0.78 / 100;
        double standby = (float) voltage * level / 0.01 / 100;
        double call = (float) voltage * level / 0.9 / 100;

        // Rows are added in the order call, net, music, video, standby. Each time is split by
        // BatteryUtils into an hour part and a minute part, joined with the localized unit labels.
        itemList.add(new BatteryInfoItem(this,
                R.drawable.scene_call,
                getString(R.string.scene_call_label),
                BatteryUtils.getHoursPart(call) + getString(R.string.home_digital_time_hour) + BatteryUtils.getMinutesPart(call)
                        + getString(R.string.home_digital_time_minute)));


        itemList.add(new BatteryInfoItem(this,
                R.drawable.scene_net,
                getString(R.string.scene_net_label),
                BatteryUtils.getHoursPart(netTime) + getString(R.string.home_digital_time_hour) + BatteryUtils.getMinutesPart(netTime)
                        + getString(R.string.home_digital_time_minute)));


        itemList.add(new BatteryInfoItem(this,
                R.drawable.scene_music,
                getString(R.string.scene_music_label),
                BatteryUtils.getHoursPart(music) + getString(R.string.home_digital_time_hour) + BatteryUtils.getMinutesPart(music)
                        + getString(R.string.home_digital_time_minute)));


        itemList.add(new BatteryInfoItem(this,
                R.drawable.scene_video,
                getString(R.string.scene_video_label),
                BatteryUtils.getHoursPart(video) + getString(R.string.home_digital_time_hour) + BatteryUtils.getMinutesPart(video)
                        + getString(R.string.home_digital_time_minute)));

        itemList.add(new BatteryInfoItem(this,
                R.drawable.scene_standby,
                getString(R.string.scene_standby_label),
                BatteryUtils.getHoursPart(standby) + getString(R.string.home_digital_time_hour) + BatteryUtils.getMinutesPart(standby)
                        + getString(R.string.home_digital_time_minute)));

        // Hands the finished list to the adapter in one call.
        adapter.setItems(itemList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_info;
    }

    /**
     * overridePendingTransition is called right after super.finish so the closing screen uses the
     * my_skin animations.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.my_skin_in,R.anim.my_skin_out);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound toolbar becomes the action bar. The null check guards against
        // getSupportActionBar returning no bar, in which case the up arrow and title are skipped.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.battery_detail_title));
        }
        // populateItems writes into adapter, so adapter is created first; the list shows it
        // through the ListAdapterWrapper.
        adapter = new BatteryInfoAdapter(this);
        ListAdapterWrapper animationAdapter = new ListAdapterWrapper(adapter);
        animationAdapter.attach(items);
        items.setAdapter(animationAdapter);
        populateItems();
    }

    /**
     * Home calls this class's finish, so the custom exit transition also plays on up navigation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
