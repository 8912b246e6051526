/*
 * ButterKnife-style binder for NewModeActivity. The constructor looks up the required views into
 * the activity's fields and gives seven clickable views (name reset, vibrate, brightness, timeout,
 * Wi-Fi, sync and save) debouncing listeners that call the matching activity method. Those
 * clickable views are also kept in this binding's own fields so unbind can detach their listeners;
 * unbind clears everything and may run only once.
 */
package unnamed;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.mode.NewModeActivity;

public class NewModeActivityBinding<T extends NewModeActivity> implements Unbinder {
    /**
     * Null after unbind; that null state is what makes a second unbind throw.
     */
    protected T target;

    /**
     * These views are held only so that unbind can remove the click listeners set on them.
     */
    private View nameResetView;
    private View vibrateView;
    private View screenView;
    private View screenTimeoutView;
    private View wifiView;
    private View syncView;
    private View saveView;

    public NewModeActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if a view is missing or has another type; the quoted string
        // names the field in that error.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.nameEdit = finder.findRequiredViewAsType(source, R.id.nameedit, "field 'nameEdit'", EditText.class);
        target.textScreenValue = finder.findRequiredViewAsType(source, R.id.screen_value, "field 'textScreenValue'", TextView.class);
        target.textScreenTimeoutValue = finder.findRequiredViewAsType(source, R.id.screen_timeout_value, "field 'textScreenTimeoutValue'", TextView.class);
        target.mCBVibrate = finder.findRequiredViewAsType(source, R.id.cb_vibrate, "field 'mCBVibrate'", AppCompatCheckBox.class);
        target.mCBWifi = finder.findRequiredViewAsType(source, R.id.cb_wifi, "field 'mCBWifi'", AppCompatCheckBox.class);
        target.mCBSync = finder.findRequiredViewAsType(source, R.id.cb_sync, "field 'mCBSync'", AppCompatCheckBox.class);
        // Each clickable view follows the same steps with the reused local: look it up, remember
        // it in a field, then attach a listener that receives this binding and the target.
        view = finder.findRequiredView(source, R.id.name_reset, "method 'resetName'");
        nameResetView = view;
        view.setOnClickListener(new ResetNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.vibrate_layout, "method 'vibrateStatus'");
        vibrateView = view;
        view.setOnClickListener(new VibrateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.screen_layout, "method 'changeScreenBrightness'");
        screenView = view;
        view.setOnClickListener(new BrightnessClickListener(this, target));
        view = finder.findRequiredView(source, R.id.screen_timeout_layout, "method 'changeScreenTimeout'");
        screenTimeoutView = view;
        view.setOnClickListener(new TimeoutClickListener(this, target));
        view = finder.findRequiredView(source, R.id.wifi_layout, "method 'wifiStatus'");
        wifiView = view;
        view.setOnClickListener(new WifiClickListener(this, target));
        view = finder.findRequiredView(source, R.id.sync_layout, "method 'syncStatus'");
        syncView = view;
        view.setOnClickListener(new SyncClickListener(this, target));
        // Save is debounced like the other rows, so repeated taps that the base class treats as
        // one click reach saveMode only once.
        view = finder.findRequiredView(source, R.id.btn_save, "method 'saveMode'");
        saveView = view;
        view.setOnClickListener(new SaveClickListener(this, target));
    }

    /**
     * Clears the field references first, then removes each stored view's listener and reference,
     * and finally nulls target; when target is already null it throws before touching anything.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.nameEdit = null;
        target.textScreenValue = null;
        target.textScreenTimeoutValue = null;
        target.mCBVibrate = null;
        target.mCBWifi = null;
        target.mCBSync = null;

        nameResetView.setOnClickListener(null);
        nameResetView = null;
        vibrateView.setOnClickListener(null);
        vibrateView = null;
        screenView.setOnClickListener(null);
        screenView = null;
        screenTimeoutView.setOnClickListener(null);
        screenTimeoutView = null;
        wifiView.setOnClickListener(null);
        wifiView = null;
        syncView.setOnClickListener(null);
        syncView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
