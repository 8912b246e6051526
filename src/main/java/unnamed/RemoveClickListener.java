/*
 * Passes a click on a whitelist row's button to the adapter's remove callback, with the row
 * position fixed when the row was bound.
 */
package unnamed;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
    final WhiteListAdapter adapter;
    final int position;
    RemoveClickListener(WhiteListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.removeListener.onRemove(position);
    }
}
