/*
 * Debounced click handler for the new-mode screen's save button, created by
 * NewModeActivityBinding; each click it accepts calls the activity's saveMode.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.mode.NewModeActivity;

class SaveClickListener extends DebouncingOnClickListener {
    final NewModeActivityBinding binding;
    final NewModeActivity activity;

    SaveClickListener(NewModeActivityBinding binding, NewModeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.saveMode();
    }
}
