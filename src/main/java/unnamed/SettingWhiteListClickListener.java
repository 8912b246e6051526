/*
 * Forwards a debounced click on the whitelist row to SettingActivity.whiteList; SettingBinding
 * attaches it in its constructor and detaches it in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.activity.SettingActivity;

class SettingWhiteListClickListener extends DebouncingOnClickListener {

    final SettingBinding binder;
    final SettingActivity activity;

    SettingWhiteListClickListener(SettingBinding binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.whiteList();
    }
}
