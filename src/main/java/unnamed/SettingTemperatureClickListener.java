/*
 * Forwards a debounced click on the temperature unit row to SettingActivity.settingTemperature;
 * SettingBinding attaches it in its constructor and detaches it in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.activity.SettingActivity;

class SettingTemperatureClickListener extends DebouncingOnClickListener {

    final SettingBinding binder;
    final SettingActivity activity;

    SettingTemperatureClickListener(SettingBinding binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.settingTemperature();
    }
}
