/*
 * Debounced click handler for the new-mode screen's name reset view, created by
 * NewModeActivityBinding; each click it accepts calls the activity's resetName.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.mode.NewModeActivity;

class ResetNameClickListener extends DebouncingOnClickListener {
    final NewModeActivityBinding binding;
    final NewModeActivity activity;

    ResetNameClickListener(NewModeActivityBinding binding, NewModeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.resetName();
    }
}
