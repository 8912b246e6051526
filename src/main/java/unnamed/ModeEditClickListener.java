/*
 * Click handler for a mode row's edit icon, built by ModeAdapter with the row's model and
 * position; it forwards both to the adapter's listener and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.mode.ModeModel;

class ModeEditClickListener implements View.OnClickListener {
    final ModeAdapter adapter;
    final ModeModel model;
    final int position;

    ModeEditClickListener(ModeAdapter adapter, ModeModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onModeEdit(model, position);
        }
    }
}
