/*
 * Debounced click handler for the new-mode screen's vibrate row, created by
 * NewModeActivityBinding; each click it accepts calls the activity's vibrateStatus.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.mode.NewModeActivity;

class VibrateClickListener extends DebouncingOnClickListener {
    final NewModeActivityBinding binding;
    final NewModeActivity activity;

    VibrateClickListener(NewModeActivityBinding binding, NewModeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.vibrateStatus();
    }
}
