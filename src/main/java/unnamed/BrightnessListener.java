/*
 * Callback for a chosen brightness value.
 */
package unnamed;

/**
 * Called with the brightness chosen in the brightness dialog, on the 0–255 scale.
 */
public interface BrightnessListener {
    void onBrightnessChanged(int brightness);
}
