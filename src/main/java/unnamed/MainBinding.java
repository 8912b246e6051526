/*
 * Binds the home screen views of a MainActivity and wires four click targets, optimize, mode,
 * saver and cooler, to the activity's methods through debounced listeners. The constructor writes
 * each found view into the activity's fields and also keeps its own reference to each clickable
 * view. unbind nulls the activity fields, detaches each listener from the views it kept, and
 * finally drops the target. Construct the binding once after the layout is in place and unbind it
 * once; a second unbind throws.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.MainActivity;
import com.dravetra.batterysaver.master.optimize.view.DXScrollTimeView;
import com.dravetra.batterysaver.master.view.BatteryView;
import com.dravetra.batterysaver.master.view.bt.ImageButtonAnimation;

public class MainBinding<T extends MainActivity> implements Unbinder {

    protected T target;

    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can still
     * reach them to clear their listeners after the activity fields are nulled.
     */
    private View optimizeButton;
    private View modeButton;
    private View saverButton;
    private View coolerButton;

    /**
     * Every lookup is required. A missing id or a view of the wrong class makes the Finder throw
     * with the quoted description, so construction fails rather than leaving a field null.
     */
    public MainBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.batteryView = finder.findRequiredViewAsType(source, R.id.batteryView, "field 'batteryView'", BatteryView.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mTextChargingComplete = finder.findRequiredViewAsType(source, R.id.charging_complete, "field 'mTextChargingComplete'", TextView.class);
        target.mDxScrollTimeLeft = finder.findRequiredViewAsType(source, R.id.time_left, "field 'mDxScrollTimeLeft'", DXScrollTimeView.class);
        target.mBatteryPercent = finder.findRequiredViewAsType(source, R.id.home_battery_process, "field 'mBatteryPercent'", TextView.class);
        target.mBatteryTemp = finder.findRequiredViewAsType(source, R.id.home_temp_process, "field 'mBatteryTemp'", TextView.class);
        target.mTextHomeUnit = finder.findRequiredViewAsType(source, R.id.home_unit, "field 'mTextHomeUnit'", TextView.class);
        target.mBatteryVoltage = finder.findRequiredViewAsType(source, R.id.home_voltage_process, "field 'mBatteryVoltage'", TextView.class);
        target.mTextTimeLeft = finder.findRequiredViewAsType(source, R.id.time_left_title, "field 'mTextTimeLeft'", TextView.class);
        // The optimize view is stored untyped, both as the activity's optimizeFrame and as
        // optimizeButton, and that same instance gets the listener.
        View optimizeView = finder.findRequiredView(source, R.id.button_optimize, "field 'optimizeFrame' and method 'optimize'");
        target.optimizeFrame = optimizeView;
        optimizeButton = optimizeView;
        optimizeView.setOnClickListener(new MainOptimizeClickListener(this, target));
        target.mTimeShowCall = finder.findRequiredViewAsType(source, R.id.time_show_call, "field 'mTimeShowCall'", TextView.class);
        target.mTimeShowNet = finder.findRequiredViewAsType(source, R.id.time_show_net, "field 'mTimeShowNet'", TextView.class);
        target.mTimeShowMusic = finder.findRequiredViewAsType(source, R.id.time_show_music, "field 'mTimeShowMusic'", TextView.class);
        View modeView = finder.findRequiredView(source, R.id.mode_layout, "field 'modeEntranceView' and method 'gotoMode'");
        // castView checks that the view already found is an ImageButtonAnimation before storing
        // it; the listener is set on the untyped reference, which is the same object.
        target.modeEntranceView = finder.castView(modeView, R.id.mode_layout, "field 'modeEntranceView'", ImageButtonAnimation.class);
        modeButton = modeView;
        modeView.setOnClickListener(new MainGotoModeClickListener(this, target));
        View saverView = finder.findRequiredView(source, R.id.saver_layout, "field 'saverEntranceView' and method 'gotoSaver'");
        target.saverEntranceView = finder.castView(saverView, R.id.saver_layout, "field 'saverEntranceView'", ImageButtonAnimation.class);
        saverButton = saverView;
        saverView.setOnClickListener(new MainGotoSaverClickListener(this, target));
        View coolerView = finder.findRequiredView(source, R.id.cooler_layout, "field 'coolerEntranceView' and method 'gotoCooler'");
        target.coolerEntranceView = finder.castView(coolerView, R.id.cooler_layout, "field 'coolerEntranceView'", ImageButtonAnimation.class);
        coolerButton = coolerView;
        coolerView.setOnClickListener(new MainGotoCoolerClickListener(this, target));
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.batteryView = null;
        target.toolbar = null;
        target.mTextChargingComplete = null;
        target.mDxScrollTimeLeft = null;
        target.mBatteryPercent = null;
        target.mBatteryTemp = null;
        target.mTextHomeUnit = null;
        target.mBatteryVoltage = null;
        target.mTextTimeLeft = null;
        target.optimizeFrame = null;
        target.mTimeShowCall = null;
        target.mTimeShowNet = null;
        target.mTimeShowMusic = null;
        target.modeEntranceView = null;
        target.saverEntranceView = null;
        target.coolerEntranceView = null;

        // Listeners are detached through the binding's own references, since the activity fields
        // above are already null; this releases each listener's hold on the activity.
        optimizeButton.setOnClickListener(null);
        optimizeButton = null;
        modeButton.setOnClickListener(null);
        modeButton = null;
        saverButton.setOnClickListener(null);
        saverButton = null;
        coolerButton.setOnClickListener(null);
        coolerButton = null;

        // Cleared last, so the check at the top fails on any later call.
        this.target = null;
    }
}
