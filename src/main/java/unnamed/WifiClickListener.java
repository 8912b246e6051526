/*
 * Debounced click handler for the new-mode screen's Wi-Fi row, created by NewModeActivityBinding;
 * each click it accepts calls the activity's wifiStatus.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.mode.NewModeActivity;

class WifiClickListener extends DebouncingOnClickListener {
    final NewModeActivityBinding binding;
    final NewModeActivity activity;

    WifiClickListener(NewModeActivityBinding binding, NewModeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.wifiStatus();
    }
}
