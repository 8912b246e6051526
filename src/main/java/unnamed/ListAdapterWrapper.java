/*
 * Wraps another adapter and passes every call straight to it, including observer registration; the
 * only addition is the entrance animation in getView. It remembers the highest position it has
 * animated, so rows scrolled back into view or bound again never animate twice. The rows of the
 * first screen are timed from the moment the first row was animated. Nothing animates until attach
 * has supplied the list.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Shows the rows of the wrapped adapter and, once attached to its list, slides each row in from
 * the right the first time it is shown; rows on the first screen follow one another.
 */
public class ListAdapterWrapper extends BaseAdapter {
    /**
     * Each row's slide lasts 300 ms, and ROW_DELAY spaces the first screen's rows 60 ms apart by
     * position.
     */
    private static final long DURATION = 300L;
    private static final long ROW_DELAY = 60L;

    private final ListAdapter adapter;
    private ListView listView;
    /**
     * -1 means nothing has been animated yet, which is also how animateIn recognises its first
     * call.
     */
    private int lastAnimatedPosition = -1;
    private long firstAnimationTime;

    public ListAdapterWrapper(ListAdapter adapter) {
        this.adapter = adapter;
    }

    public void attach(ListView listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers go to the wrapped adapter, so its notifyDataSetChanged reaches the list
        // directly, and lastAnimatedPosition is never reset when the data changes.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = adapter.getView(position, convertView, parent);
        // Only positions beyond the last animated one qualify, so a row scrolled back into view
        // appears at rest.
        if (listView != null && view != null && position > lastAnimatedPosition) {
            animateIn(view, position);
        }
        return view;
    }

    private void animateIn(View view, int position) {
        long now = System.currentTimeMillis();
        if (lastAnimatedPosition < 0) {
            firstAnimationTime = now;
        }
        lastAnimatedPosition = position;
        // Rows asked for while the first screen is still coming in wait for the ones above them;
        // rows scrolled in later start at once.
        long delay = Math.max(0, firstAnimationTime + position * ROW_DELAY - now);
        // A recycled view may still be running an animation from its earlier row, so that
        // animation is cancelled before its position is reset.
        view.animate().cancel();
        // The list's width is 0 before layout, so the screen width is used to start the row past
        // the right edge.
        view.setTranslationX(listView.getWidth() > 0 ? listView.getWidth() : view.getResources().getDisplayMetrics().widthPixels);
        view.setAlpha(0f);
        view.animate().translationX(0f).alpha(1f).setStartDelay(delay).setDuration(DURATION).start();
    }
}
