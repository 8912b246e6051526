package unnamed;

/**
 * Called when the mode shown in the preview dialog is applied.
 */
public interface ModeSelectListener {
    void onSelect();
}
