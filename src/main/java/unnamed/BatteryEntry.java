/*
 * Four callbacks, one for each power or battery-level change.
 */
package unnamed;

/**
 * Receives the power and battery-level events that BatteryReceiver forwards.
 */
public interface BatteryEntry {
    void onPowerConnected();

    void onPowerDisconnected();

    void onBatteryLow();

    void onBatteryOkay();
}
