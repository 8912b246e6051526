package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.MathUtil;

@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Intent battery(int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void chargingStateAndTimeEstimates() {
        assertTrue(BatteryUtils.isCharging(battery(BatteryManager.BATTERY_STATUS_CHARGING)));
        assertTrue(BatteryUtils.isCharging(battery(BatteryManager.BATTERY_STATUS_FULL)));
        assertFalse(BatteryUtils.isCharging(battery(BatteryManager.BATTERY_STATUS_DISCHARGING)));
        assertFalse(BatteryUtils.isCharging(new Intent(Intent.ACTION_BATTERY_CHANGED)));

        // The Context form reads the sticky broadcast.
        context.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING));
        assertTrue(BatteryUtils.isCharging(context));
        context.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertFalse(BatteryUtils.isCharging(context));

        // USB charges slower than AC.
        assertTrue(BatteryUtils.getChargeTimePerPercent(false) > BatteryUtils.getChargeTimePerPercent(true));

        // The stored design capacity drives the discharge time: twice the capacity, twice the time.
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        prefs.setBatteryCapacity(3000);
        assertEquals(3000, BatteryUtils.getDesignCapacity(context), 0.001);
        long perPercent = BatteryUtils.getDischargeTimePerPercent(context);
        assertEquals(540000L, perPercent);
        prefs.setBatteryCapacity(6000);
        assertEquals(2 * perPercent, BatteryUtils.getDischargeTimePerPercent(context));

        // 1 h 2 min 59 s: leftover seconds are dropped; minutes roll into hours.
        assertArrayEquals(new long[]{1, 2}, BatteryUtils.toHoursAndMinutes(3779000L));
        assertArrayEquals(new long[]{25, 0}, BatteryUtils.toHoursAndMinutes(90000000L));
        assertArrayEquals(new long[]{0, 0}, BatteryUtils.toHoursAndMinutes(59999L));

        // 5.56 hours: 5 h 33 min.
        assertEquals(5, BatteryUtils.getHoursPart(5.56));
        assertEquals(33, BatteryUtils.getMinutesPart(5.56));
    }

    @Test
    public void temperatureFollowsTheUnitSetting() {
        PreferenceStore prefs = PreferenceStore.getInstance(context);
        prefs.setFahrenheit(false);
        assertEquals(35.0, MathUtil.getRealTemp(35), 0.001);
        prefs.setFahrenheit(true);
        assertEquals(95.0, MathUtil.getRealTemp(35), 0.001);
        assertEquals(32.0, MathUtil.getRealTemp(0), 0.001);
        prefs.setFahrenheit(false);

        // Sensor readings in millidegrees, tenths and degrees all become degrees.
        assertEquals(45.0, MathUtil.getValueTemp(45000), 0.001);
        assertEquals(45.0, MathUtil.getValueTemp(450), 0.001);
        assertEquals(45.0, MathUtil.getValueTemp(45), 0.001);
        assertEquals(7, MathUtil.abs(-7));
    }

    @Test
    public void wrappedListFollowsItsAdapter() {
        TimeoutAdapter adapter = new TimeoutAdapter(context);
        ListAdapterWrapper wrapper = new ListAdapterWrapper(adapter);
        ListView list = new ListView(context);
        wrapper.attach(list);
        list.setAdapter(wrapper);

        List<AppEntry> entries = new ArrayList<>(Arrays.asList(
                new AppEntry("15", 15000, true), new AppEntry("30", 30000, false)));
        adapter.setItems(entries);
        // The adapter keeps its own copy, and the list sees the change through the wrapper.
        entries.clear();
        assertEquals(2, list.getCount());
        assertEquals(30000, ((AppEntry) list.getAdapter().getItem(1)).pid);
        adapter.clearItems();
        assertEquals(0, list.getCount());
    }
}
