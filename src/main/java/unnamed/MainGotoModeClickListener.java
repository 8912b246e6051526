/*
 * Forwards a debounced click on the mode entry view to MainActivity.gotoMode; MainBinding attaches
 * it in its constructor and removes it on unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.activity.MainActivity;

class MainGotoModeClickListener extends DebouncingOnClickListener {

    final MainBinding binder;
    final MainActivity activity;

    MainGotoModeClickListener(MainBinding binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.gotoMode();
    }
}
