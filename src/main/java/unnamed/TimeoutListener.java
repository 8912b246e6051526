/*
 * A one-method callback through which the timeout dialog reports the user's choice.
 */
package unnamed;

/**
 * Called with the screen timeout chosen in the timeout dialog, in milliseconds.
 */
public interface TimeoutListener {
    void onTimeoutChanged(int timeout);
}
