/*
 * Callback for a boost that the user ends by hand.
 */
package unnamed;

/**
 * Told when the user stops the boost from the progress view.
 */
public interface ForceCleanDoneCallback {
    void onFinish();
}
