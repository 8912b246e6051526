package unnamed;

/**
 * Told which row of the add list the user picked; the row leaves that list.
 */
public interface WhiteListAddRemoveCallback {
    void onRemove(int position);
}
