/*
 * Forwards a click on an add-list row button to the adapter's remove callback, passing the row
 * position captured when the row was bound.
 */
package unnamed;

import android.view.View;

class AddClickListener implements View.OnClickListener {
    final WhiteListAddAdapter adapter;
    final int position;
    AddClickListener(WhiteListAddAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.removeListener.onRemove(position);
    }
}
