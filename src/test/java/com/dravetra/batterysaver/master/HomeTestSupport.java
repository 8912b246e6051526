/*
 * Provides shared helpers for the home tests. They reset the app's static singletons and the
 * remote-config and ad test values, build battery-change intents, and move the paused main
 * looper's clock forward. Tests call resetSingletons in their setup, before anything asks for an
 * instance, so no state leaks from one test into the next.
 */
package com.dravetra.batterysaver.master;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.facebook.ads.NativeAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.BatteryState;
import unnamed.PreferenceStore;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the home tests: the app's singletons keep the first context they were given,
 * so each test starts them afresh.
 */
final class HomeTestSupport {

    private HomeTestSupport() {
    }

    static void resetSingletons() throws Exception {
        // Nulling the static field makes the next getInstance build a new object around the
        // current test's context.
        clearStatic(PreferenceStore.class, "instance");
        clearStatic(BatteryState.class, "instance");
        // The entries list is static and separate from the instance, so it is cleared on its own.
        BatteryState.getEntries().clear();
        NativeAd.setTestAd(null, null, null);
        FirebaseRemoteConfig.getInstance().setTestValue("security_battery_version", null);
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The target is null because the field is static; a renamed field throws
        // NoSuchFieldException here.
        field.set(null, null);
    }

    /**
     * Units follow BatteryManager: voltage in millivolts, temperature in tenths of a degree
     * Celsius, and plugged 0 for running on battery.
     */
    static Intent battery(int level, int scale, int voltage, int temperature, int plugged, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    static void idle(long millis) {
        // Runs every task due within that span, delayed ones included, and leaves the clock moved
        // forward by it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
