/*
 * Forwards a debounced click on the battery detail row to SettingActivity.batteryDetail;
 * SettingBinding attaches it in its constructor and detaches it in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.activity.SettingActivity;

class SettingBatteryDetailClickListener extends DebouncingOnClickListener {

    final SettingBinding binder;
    final SettingActivity activity;

    SettingBatteryDetailClickListener(SettingBinding binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.batteryDetail();
    }
}
