/*
 * Forwards a debounced click on the power indicator row to SettingActivity.powerIndicator;
 * SettingBinding attaches it in its constructor and detaches it in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.activity.SettingActivity;

class SettingPowerIndicatorClickListener extends DebouncingOnClickListener {

    final SettingBinding binder;
    final SettingActivity activity;

    SettingPowerIndicatorClickListener(SettingBinding binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.powerIndicator();
    }
}
