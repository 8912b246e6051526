/*
 * Click handler for a whole mode row, built by ModeAdapter; it forwards the row's model and
 * position to the listener's onModeClick and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.mode.ModeModel;

class ModeItemClickListener implements View.OnClickListener {
    final ModeAdapter adapter;
    final ModeModel model;
    final int position;

    ModeItemClickListener(ModeAdapter adapter, ModeModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onModeClick(model, position);
        }
    }
}
