/*
 * Callback for the end of a complete-mark animation step.
 */
package unnamed;

/**
 * Told when a complete-mark animation reaches its step.
 */
public interface CompleteMarkListener {
    void onAnimationFinished();
}
