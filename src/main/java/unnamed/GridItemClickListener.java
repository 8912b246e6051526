package unnamed;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {
    final TimeoutAdapter host;
    final TimeoutOption item;

    GridItemClickListener(TimeoutAdapter adapter, TimeoutOption entry) {
        host = adapter;
        item = entry;
    }

    @Override
    public void onClick(View unused) {
        // Clicks are dropped while the adapter has no listener. Only its timeout is reported.
        if (host.listener != null) {
            host.listener.onTimeoutChanged(item.timeout);
        }
    }
}
