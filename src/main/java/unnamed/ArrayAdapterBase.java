/*
 * Base class for list adapters. It keeps the items in its own list and reports count, item and id
 * to the list view. Every change calls notifyDataSetChanged so the attached list refreshes.
 * Subclasses supply getView and inflate the stored layout.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over its own list of items, with the row layout its subclasses inflate.
 */
public abstract class ArrayAdapterBase<T> extends BaseAdapter {
    private final Context context;
    private final int layoutResId;
    private final List<T> items = new ArrayList<>();

    public ArrayAdapterBase(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public Context getContext() {
        return context;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public List<T> getItems() {
        // Returns the live list itself, so changes made through it notify no observers until one
        // of the methods below runs.
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Replaces the items with a copy of the given ones.
     */
    public ArrayAdapterBase<T> setItems(Collection<? extends T> newItems) {
        items.clear();
        // Passing this adapter's own list from getItems would clear it first and leave it empty.
        items.addAll(newItems);
        notifyDataSetChanged();
        // Returns this so the call can be chained.
        return this;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
