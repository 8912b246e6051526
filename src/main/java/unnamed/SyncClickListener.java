/*
 * Debounced click handler for the new-mode screen's sync row, created by NewModeActivityBinding;
 * each click it accepts calls the activity's syncStatus.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.mode.NewModeActivity;

class SyncClickListener extends DebouncingOnClickListener {
    final NewModeActivityBinding binding;
    final NewModeActivity activity;

    SyncClickListener(NewModeActivityBinding binding, NewModeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.syncStatus();
    }
}
