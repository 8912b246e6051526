package unnamed;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {
    final TimeoutAdapter host;
    final AppEntry item;

    GridItemClickListener(TimeoutAdapter adapter, AppEntry entry) {
        host = adapter;
        item = entry;
    }

    @Override
    public void onClick(View unused) {
        // Clicks are dropped while the adapter has no listener. Only the entry's pid is reported.
        if (host.listener != null) {
            host.listener.onTimeoutChanged(item.pid);
        }
    }
}
