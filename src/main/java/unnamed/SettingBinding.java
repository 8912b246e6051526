/*
 * Binds a SettingActivity's toolbar, four toggle buttons and temperature unit label, and makes
 * nine layout rows clickable. Each row calls a different activity method through its own debounced
 * listener. The constructor keeps its own reference to each clickable row so unbind can detach the
 * listeners. unbind nulls the activity fields, clears every listener and row reference, and
 * finally drops the target, so a second call throws.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.SettingActivity;
import com.nightonke.jellytogglebutton.JellyToggleButton;

public class SettingBinding<T extends SettingActivity> implements Unbinder {

    protected T target;

    /**
     * Rows that carry click listeners. None is stored on the activity, so these are unbind's only
     * handles for removing the listeners.
     */
    private View smartChargingLayout;
    private View powerIndicatorLayout;
    private View wifiLayout;
    private View batteryDetailLayout;
    private View whitelistLayout;
    private View cpuTempUnitLayout;
    private View feedbackLayout;
    private View aboutLayout;
    private View facebookFanLayout;

    /**
     * Every lookup is required. An id absent from the layout, or a toggle that is not a
     * JellyToggleButton, makes the Finder throw with the quoted description, so the constructor
     * fails rather than leaving a field null.
     */
    public SettingBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The toggles are only stored; no listener is set on them here, and the click handling
        // sits on the rows below.
        target.mToggleBtnSmartCharging = finder.findRequiredViewAsType(source, R.id.bt_charging_smart, "field 'mToggleBtnSmartCharging'", JellyToggleButton.class);
        target.mToggleBtnWifi = finder.findRequiredViewAsType(source, R.id.bt_wifi, "field 'mToggleBtnWifi'", JellyToggleButton.class);
        target.mToggleTempUnit = finder.findRequiredViewAsType(source, R.id.cb_temp_unit, "field 'mToggleTempUnit'", JellyToggleButton.class);
        target.mTogglePowerIndicator = finder.findRequiredViewAsType(source, R.id.cb_power_indicator, "field 'mTogglePowerIndicator'", JellyToggleButton.class);
        target.mTextTempUnit = finder.findRequiredViewAsType(source, R.id.temp_unit, "field 'mTextTempUnit'", TextView.class);
        // Each row gets a new listener holding this binding and the target. A row added here needs
        // a matching field, a detach in unbind, and a method on the activity.
        smartChargingLayout = finder.findRequiredView(source, R.id.charging_smart_layout, "method 'settingSmartCharging'");
        smartChargingLayout.setOnClickListener(new SettingSmartChargingClickListener(this, target));
        powerIndicatorLayout = finder.findRequiredView(source, R.id.power_indicator_layout, "method 'powerIndicator'");
        powerIndicatorLayout.setOnClickListener(new SettingPowerIndicatorClickListener(this, target));
        wifiLayout = finder.findRequiredView(source, R.id.wifi_layout, "method 'settingWifi'");
        wifiLayout.setOnClickListener(new SettingWifiClickListener(this, target));
        batteryDetailLayout = finder.findRequiredView(source, R.id.battery_detail, "method 'batteryDetail'");
        batteryDetailLayout.setOnClickListener(new SettingBatteryDetailClickListener(this, target));
        whitelistLayout = finder.findRequiredView(source, R.id.whitelist, "method 'whiteList'");
        whitelistLayout.setOnClickListener(new SettingWhiteListClickListener(this, target));
        cpuTempUnitLayout = finder.findRequiredView(source, R.id.cpu_temp_unit, "method 'settingTemperature'");
        cpuTempUnitLayout.setOnClickListener(new SettingTemperatureClickListener(this, target));
        feedbackLayout = finder.findRequiredView(source, R.id.feedback, "method 'feedback'");
        feedbackLayout.setOnClickListener(new SettingFeedbackClickListener(this, target));
        aboutLayout = finder.findRequiredView(source, R.id.about, "method 'about'");
        aboutLayout.setOnClickListener(new SettingAboutClickListener(this, target));
        facebookFanLayout = finder.findRequiredView(source, R.id.facebook_fan, "method 'facebookFanpage'");
        facebookFanLayout.setOnClickListener(new SettingFacebookClickListener(this, target));
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mToggleBtnSmartCharging = null;
        target.mToggleBtnWifi = null;
        target.mToggleTempUnit = null;
        target.mTogglePowerIndicator = null;
        target.mTextTempUnit = null;

        // Listeners are detached through the row fields, because the activity has no reference to
        // these rows; each detach drops that listener's hold on the activity.
        smartChargingLayout.setOnClickListener(null);
        smartChargingLayout = null;
        powerIndicatorLayout.setOnClickListener(null);
        powerIndicatorLayout = null;
        wifiLayout.setOnClickListener(null);
        wifiLayout = null;
        batteryDetailLayout.setOnClickListener(null);
        batteryDetailLayout = null;
        whitelistLayout.setOnClickListener(null);
        whitelistLayout = null;
        cpuTempUnitLayout.setOnClickListener(null);
        cpuTempUnitLayout = null;
        feedbackLayout.setOnClickListener(null);
        feedbackLayout = null;
        aboutLayout.setOnClickListener(null);
        aboutLayout = null;
        facebookFanLayout.setOnClickListener(null);
        facebookFanLayout = null;

        // Set last, after all cleanup, which makes any later unbind throw.
        this.target = null;
    }
}
