/*
 * Replaces AudioManager's vibrate-setting getter and setter with reads and writes of one static
 * array indexed by vibrate type, so every AudioManager instance reads back what any of them wrote.
 */
package com.dravetra.batterysaver.master.mode;

import android.media.AudioManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * Robolectric's audio service forgets the vibrate settings the mode screens read and write; this
 * keeps them for the whole device, as the platform does.
 */
@Implements(AudioManager.class)
public class ModeVibrateShadow extends ShadowAudioManager {
    /**
     * There are two slots, for the ringer and notification types 0 and 1, and any other type
     * throws out of bounds; a slot never written reads 0.
     */
    static final int[] settings = new int[2];

    @Implementation
    protected int getVibrateSetting(int vibrateType) {
        return settings[vibrateType];
    }

    @Implementation
    protected void setVibrateSetting(int vibrateType, int vibrateSetting) {
        settings[vibrateType] = vibrateSetting;
    }
}
