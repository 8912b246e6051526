/*
 * Click handler for the new-mode screen's brightness row, created by NewModeActivityBinding; once
 * the debouncing base class passes a click on to doClick, it calls the activity's
 * changeScreenBrightness.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.mode.NewModeActivity;

class BrightnessClickListener extends DebouncingOnClickListener {
    final NewModeActivityBinding binding;
    final NewModeActivity activity;

    BrightnessClickListener(NewModeActivityBinding binding, NewModeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.changeScreenBrightness();
    }
}
