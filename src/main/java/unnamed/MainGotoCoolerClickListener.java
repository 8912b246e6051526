/*
 * Forwards a debounced click on the cooler entry view to MainActivity.gotoCooler; MainBinding
 * attaches it in its constructor and removes it on unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.activity.MainActivity;

class MainGotoCoolerClickListener extends DebouncingOnClickListener {

    final MainBinding binder;
    final MainActivity activity;

    MainGotoCoolerClickListener(MainBinding binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.gotoCooler();
    }
}
