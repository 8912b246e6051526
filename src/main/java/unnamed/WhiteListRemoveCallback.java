package unnamed;

/**
 * Told which row of the white list the user removed.
 */
public interface WhiteListRemoveCallback {
    void onRemove(int position);
}
