/*
 * Callbacks that ModeAdapter rows fire: a tap on the edit icon, a tap on the row, and a tap on the
 * add-new entry.
 */
package unnamed;

import com.dravetra.batterysaver.master.mode.ModeModel;

public interface ModeItemListener {
    void onModeEdit(ModeModel model, int index);

    void onModeClick(ModeModel model, int index);

    void onNewModeClick();
}
