package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.mode.ModeModel;

/**
 * it handle preferences.
 */
public class PreferenceStore {

    /**
     * Process-wide singleton. The Context from the first call is kept for all later calls.
     */
    private static PreferenceStore instance;
    /**
     * Default is 0 when no cooling time was saved.
     */
    private final String lastTimeKey = "KEY_LAST_TIME_COOLING";
    private Context context;
    private SharedPreferences prefs;
    /**
     * One shared editor is reused, and every setter applies at once, so writes are never batched
     * across setters.
     */
    private SharedPreferences.Editor editor;

    private PreferenceStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("battery_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return this.prefs;
    }


    //check capacity of battery exist or  not
    public boolean hasBatteryCapacity() {
        // Checks presence only; a stored "0" still counts.
        return this.prefs.contains("app_battery_capacity");
    }

    //get optimize rate flag
    public boolean isAppOptimizeRate() {
        return this.prefs.getBoolean("app_optimize_rate", false);
    }


    //get mode screen time out
    public int getModeScreenTimeOut() {
        // Until a value is saved, this falls back to the live system timeout, so reads track the
        // device.
        return this.prefs.getInt("mode_screen_time_out", ModeSettings.getScreenTimeout(this.context));
    }

    //get setted vibration
    public boolean isModeVibration() {
        return this.prefs.getBoolean("mode_vibration", ModeSettings.isVibrateEnabled(this.context));
    }

    //get battery capacity
    public double getBatteryCapacity() {
        // Stored as a string. Double.valueOf throws NumberFormatException on non-numeric text; the
        // default "0" gives 0.0.
        return Double.valueOf(this.prefs.getString("app_battery_capacity", "0"));
    }


    //get selected mode id
    public int getModeSelected() {
        // 1008 is the same id applyDefaultMode stores.
        return this.prefs.getInt("mode_selected", 1008);
    }


//set optimize rate flag

    public void setAppOptimizeRate(boolean isRated) {
        editor.putBoolean("app_optimize_rate", isRated).apply();
    }

    //get last optimize time
    public long getCurrentTimeOptimize() {
        return this.prefs.getLong("current_time_optimize", 0);
    }

    //set mode screen time out
    public void setModeScreenTimeOut(int timeOut) {
        editor.putInt("mode_screen_time_out", timeOut).apply();
    }
    //get  setted Wifi

    public boolean isModeWifi() {
        return this.prefs.getBoolean("mode_wifi", ModeSettings.isWifiEnabled(this.context));
    }

    //set temperature unit
    public void setFahrenheit(boolean set) {
        editor.putBoolean("fahrenheit", set).apply();
    }
// set terms and conditions agreement


    public void setPolicyAgree(boolean isPolicy) {
        editor.putBoolean("policy_agree", isPolicy).apply();
    }

    //get power indicator setting

    public boolean isPowerIndicator() {
        return this.prefs.getBoolean("power_indicator", true);
    }

    //set mode name

    public void setModeName(String modeName) {
        editor.putString("mode_name", modeName).apply();
    }

    //check temperature unit
    public boolean isFahrenheit() {
        return this.prefs.getBoolean("fahrenheit", false);
    }

    //set battery capacitity
    public void setBatteryCapacity(double capacity) {
        editor.putString("app_battery_capacity", String
                .valueOf(capacity)).apply();
    }


    public void setModeVibration(boolean vibration) {
        editor.putBoolean("mode_vibration", vibration).apply();
    }

    //set smart charging setting
    public void setSettingSmartCharging(boolean isCharging) {
        editor.putBoolean("setting_smart_charging", isCharging).apply();
    }

    //set app rated
    public void setAppRated(boolean isRated) {
        editor.putBoolean("app_rated", isRated).apply();
    }

    //check terms and conditions agreement

    public boolean isPolicyAgree() {
        return prefs.getBoolean("policy_agree", false);
    }

    //set current time
    public void setCurrentTimeOptimize(long currentTime) {
        editor.putLong("current_time_optimize", currentTime).apply();
    }

    //get mode screen brightness

    public int getModeScreenBrightness() {
        return this.prefs.getInt("mode_screen_brightness", ModeSettings.getScreenBrightness(this.context));
    }

    //get current temperature

    public double getTempCurrent() {
        // -1 means no reading has been stored. The value is kept as a float, so the double loses
        // precision.
        return this.prefs.getFloat("app_temp_current", -1.0f);
    }

    //set current temperature


    public void setTempCurrent(double tempCurrent) {
        // commit writes synchronously, unlike the other setters, so the calling thread waits for
        // the disk write.
        editor.putFloat("app_temp_current", (float) tempCurrent).commit();
    }

    //get mode name

    public String getModeName() {
        return this.prefs.getString("mode_name", this.context.getString(R.string.my_mode_tile));
    }

    //get time increment

    public int getTimeIncrement() {
        return this.prefs.getInt("time_increment", 0);
    }

    //set power indicator setting

    public void setPowerIndicator(boolean isOpen) {
        editor.putBoolean("power_indicator", isOpen).apply();
    }

    //set time increment

    public void setTimeIncrement(int time) {
        editor.putInt("time_increment", time).apply();
    }

    //get smart charging setting

    public boolean isSettingSmartCharging() {
        return this.prefs.getBoolean("setting_smart_charging", false);
    }

    //check apps is rated

    public boolean isAppRated() {
        return this.prefs.getBoolean("app_rated", false);
    }

    //set mode using sync

    public void setModeSync(boolean sync) {
        editor.putBoolean("mode_sync", sync).apply();
    }

    /**
     * Saves every mode field but leaves device settings alone; ModeSettings.applyMode changes
     * those.
     */
    public void applyMode(ModeModel mode) {
        setModeSelected(mode.getId());
        setModeName(mode.getTitle());
        setModeWifi(mode.isWifi());
        setModeScreenBrightness(mode.getBrightness());
        setModeVibration(mode.isVibrate());
        setModeScreenTimeOut(mode.getTimeout());
        setModeSync(mode.isSync());
    }

    //get sync

    public boolean isModeSync() {
        // With no saved value, the default is the system master sync flag.
        return this.prefs.getBoolean("mode_sync", ModeSettings.isAutoSyncEnabled());
    }

    public void setLastCoolingTime(long time) {
        // Uses a fresh editor rather than the shared one; both write to the same file.
        this.prefs.edit().putLong(this.lastTimeKey, time).apply();
    }

    public long getLastCoolingTime() {
        return this.prefs.getLong(this.lastTimeKey, 0);
    }

    //set  Wifi

    public void setModeWifi(boolean enable) {
        editor.putBoolean("mode_wifi", enable).apply();
    }

    public void setSettingWifi(boolean enable) {
        editor.putBoolean("setting_wifi", enable).apply();
    }

    //set mode by id
    public void setModeSelected(int selectedMode) {
        editor.putInt("mode_selected", selectedMode).apply();
    }

    //set mode screen brightness


    public void setModeScreenBrightness(int modeScreenBrightness) {
        editor.putInt("mode_screen_brightness", modeScreenBrightness).apply();
    }

    //check wifi

    public boolean isSettingWifi() {
        return this.prefs.getBoolean("setting_wifi", false);
    }
}
