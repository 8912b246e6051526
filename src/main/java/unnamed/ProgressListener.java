/*
 * A one-method callback that a loader calls so its owner can bring up a progress indicator.
 */
package unnamed;

/**
 * Called on the main thread before ProcessLoadTask starts reading.
 */
public interface ProgressListener {
    void showProgress();
}
