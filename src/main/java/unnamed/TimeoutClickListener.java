/*
 * Debounced click handler for the new-mode screen's screen timeout row, created by
 * NewModeActivityBinding; each click it accepts calls changeScreenTimeout on the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.mode.NewModeActivity;

class TimeoutClickListener extends DebouncingOnClickListener {
    final NewModeActivityBinding binding;
    final NewModeActivity activity;

    TimeoutClickListener(NewModeActivityBinding binding, NewModeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.changeScreenTimeout();
    }
}
