/*
 * Callback for the end of a whole run of animations.
 */
package unnamed;

/**
 * Told once a run of animations has ended.
 */
public interface AnimationsEndListener {
    void onFinish();
}
