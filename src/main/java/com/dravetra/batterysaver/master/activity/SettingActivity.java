/*
 * Settings screen that mirrors four stored boolean preferences in toggle buttons and links to
 * several other screens. initViews copies each flag from the shared PreferenceStore into its
 * toggle. Each toggle's click handler inverts the state the toggle shows, displays it and writes
 * it back to the store, so the view and the stored value stay equal. The power indicator handler
 * also sends an update action to BatteryService, and the temperature handler refreshes the unit
 * label. The other click handlers open other activities, and the toolbar's up arrow closes this
 * one.
 */
package com.dravetra.batterysaver.master.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.service.BatteryService;
import com.dravetra.batterysaver.master.whitelist.WhiteListActivity;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import unnamed.AppUtils;
import unnamed.PreferenceStore;

/**
 * The Class SettingActivity.
 */
public class SettingActivity extends BaseActivity {

	/** The toolbar. */
	@BindView(R.id.toolbar)
	public Toolbar mToolbar;

	/** The toggle btn wifi. */
	@BindView(R.id.bt_wifi)
	public JellyToggleButton mToggleBtnWifi;

	@BindView(R.id.cb_power_indicator)
	public JellyToggleButton mTogglePowerIndicator;
	/** The toggle btn smart charging. */
	@BindView(R.id.bt_charging_smart)
	public JellyToggleButton mToggleBtnSmartCharging;

	/** The toggle temperature. */
	@BindView(R.id.cb_temp_unit)
	public JellyToggleButton mToggleTempUnit;

	/**
	 * Label showing the Fahrenheit or Celsius string, kept in step with mToggleTempUnit by
	 * initViews and settingTemperature.
	 */
	@BindView(R.id.temp_unit)
	public TextView mTextTempUnit;

	/** The settings. */
	private PreferenceStore settings;

	/*
	 * (non-Javadoc)
	 *
	 * @see android.support.v7.app.AppCompatActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The store must be fetched before initViews, which reads every toggle state from it.
		settings = PreferenceStore.getInstance(this);
		initViews();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravetra.batterysaver.master.activity.BaseActivity#getLayoutId()
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	/**
	 * Initiate views.
	 */
	private void initViews() {
		mToolbar.setTitle(R.string.setting_page_title);
		setSupportActionBar(mToolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Each toggle is made non-clickable and then given its stored state; state changes go
		// through the click handlers below, which invert it by hand.
		mToggleBtnWifi.setClickable(false);
		mToggleBtnWifi.setChecked(settings.isSettingWifi());

		mTogglePowerIndicator.setClickable(false);
		mTogglePowerIndicator.setChecked(settings.isPowerIndicator());

		mToggleBtnSmartCharging.setClickable(false);
		mToggleBtnSmartCharging.setChecked(settings.isSettingSmartCharging());

		mToggleTempUnit.setClickable(false);
		mToggleTempUnit.setChecked(settings.isFahrenheit());
		// The label is derived from the stored flag: true gives the fahrenheit string and false
		// gives the celsius one.
		mTextTempUnit.setText(settings.isFahrenheit() ? getString(R.string.fahrenheit)
						: getString(R.string.celsius));
	}

	@OnClick(R.id.bt_wifi)
	public void settingWifi() {
		// Inverts what the toggle shows, then saves that same value, so a checked toggle becomes
		// false in both the view and the store.
		boolean isChecked = !mToggleBtnWifi.isChecked();
		mToggleBtnWifi.setChecked(isChecked);
		settings.setSettingWifi(isChecked);
	}

	/**
	 * Toggle the power indicator and refresh the notification.
	 */
	@OnClick(R.id.cb_power_indicator)
	public void powerIndicator() {
		boolean isChecked = !mTogglePowerIndicator.isChecked();
		mTogglePowerIndicator.setChecked(isChecked);
		settings.setPowerIndicator(isChecked);
		// The flag is saved before the intent is sent, so the store already holds the new value
		// when BatteryService receives the update action.
		startService(new Intent(this, BatteryService.class).setAction("com.dravetra.batterysaver.master.ACTION_UPDATE_NOTIFICATION"));
	}

	/**
	 * Check box smart charging.
	 */
	@OnClick(R.id.bt_charging_smart)
	public void settingSmartCharging() {
		boolean isChecked = !mToggleBtnSmartCharging.isChecked();
		mToggleBtnSmartCharging.setChecked(isChecked);
		settings.setSettingSmartCharging(isChecked);
	}

	/**
	 * Check box temperature.
	 */
	@OnClick(R.id.cb_temp_unit)
	public void settingTemperature() {
		boolean isChecked = !mToggleTempUnit.isChecked();
		mToggleTempUnit.setChecked(isChecked);
		settings.setFahrenheit(isChecked);
		// Reads the flag back from the store just written, so the label matches what was saved.
		mTextTempUnit.setText(settings.isFahrenheit() ? getString(R.string.fahrenheit)
						: getString(R.string.celsius));
	}

	/**
	 * Open battery detail activity.
	 */
	@OnClick(R.id.layout_item_1)
	public void batteryDetail() {
		openActivity(BatteryInfoActivity.class);
		// Replaces the default activity transition with the my_skin_in and my_skin_out animations.
		overridePendingTransition(R.anim.my_skin_in, R.anim.my_skin_out);
	}

	/**
	 * Open white list activity.
	 */
	@OnClick(R.id.layout_item_2)
	public void whiteList() {
		openActivity(WhiteListActivity.class);
		overridePendingTransition(R.anim.my_skin_in, R.anim.my_skin_out);
	}

	/**
	 * Open facebook fanpage.
	 */
	@OnClick(R.id.layout_item_5)
	public void facebookFanpage() {
		AppUtils.openFacebookFanpage(this);
	}

	/**
	 * Open help and feedback activity.
	 */
	@OnClick(R.id.layout_item_6)
	public void feedback() {
		openActivity(FeedbackActivity.class);
	}

	/**
	 * Open about application activity.
	 */
	@OnClick(R.id.layout_item_7)
	public void about() {
		openActivity(AboutActivity.class);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The home item is the up arrow enabled in initViews and closes this screen; any other
			// item goes to the superclass.
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
