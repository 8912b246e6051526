/*
 * Click handler for the list's add-new entry; it calls the listener's onNewModeClick when a
 * listener is set.
 */
package unnamed;

import android.view.View;

class NewModeClickListener implements View.OnClickListener {
    final ModeAdapter adapter;

    NewModeClickListener(ModeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onNewModeClick();
        }
    }
}
