package unnamed;

import com.dravetra.batterysaver.master.mode.ModeModel;

/**
 * Listener for add, delete, update mode result.
 */
public interface ModeResultListener {
    /**
     * Called when the mode operation succeeds.
     *
     * @param mode User mode.
     */
    void onSuccess(ModeModel mode);

    /**
     * Called when the mode operation fails.
     *
     * @param mode      User mode.
     * @param throwable Error.
     */
    void onError(ModeModel mode, Throwable throwable);
}
