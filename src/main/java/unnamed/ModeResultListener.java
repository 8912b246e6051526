package unnamed;

import com.dravetra.batterysaver.master.mode.ModeModel;

/**
 * Listener for add, delete, update mode result.
 */
public interface ModeResultListener {
    /**
     * Called when the mode operation succeeds.
     *
     * @param instance User mode.
     */
    void onSuccess(ModeModel instance);

    /**
     * Called when the mode operation fails.
     *
     * @param instance  User mode.
     * @param throwable Error.
     */
    void onError(ModeModel instance, Throwable throwable);
}
