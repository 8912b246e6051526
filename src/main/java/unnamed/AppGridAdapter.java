/*
 * Adapter that serves a fixed set of ImageViews for the app-icon grid. The constructor builds them
 * all once: one visible view per icon, then 15 invisible padding views. getView returns the same
 * cached instance for each position. The views are also walked in pages of five: advancePage moves
 * a page counter and currentPageViews returns the five views of the current page, both bounded by
 * pageCount.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.optimize.OptimizeAppView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AppGridAdapter extends BaseAdapter {
    private OptimizeAppView view;

    private ArrayList<Drawable> icons;

    /**
     * 实际View
     */
    private SparseArray<View> viewCache;
    /**
     * 1-based page number. It starts at 0, so no page is current until advancePage has run once.
     */
    private int page = 0;
    /**
     * Upper bound for paging: page may rise to pageCount + 1 and no higher.
     */
    private int pageCount;

    public AppGridAdapter(OptimizeAppView view, ArrayList<Drawable> icons) {
        this.view = view;
        this.icons = icons;
        // initViews must run before getCount, because the count comes from the view cache it
        // fills, padding included.
        initViews();
        int count = getCount();
        // Example: 12 icons give 27 views; 27 % 5 = 2, so pageCount = 27 / 5 - 3 = 2. With 10
        // icons there are 25 views, so pageCount = (5 - 1) - 3 = 1. With no icons there are 15
        // views and pageCount is -1.
        if (count % 5 == 0) {
            pageCount = (count / 5 - 1) - 3;
        } else {
            pageCount = (count / 5) - 3;
        }
    }

    private View getViewAt(int index) {
        return viewCache.get(index);
    }

    private List<View> getViewsInRange(int start, int end) {
        List<View> views = new LinkedList<View>();
        for (int i = start; i <= end; i++) {
            views.add(getViewAt(i));
        }
        return views;
    }

    private void initViews() {
        int count = icons.size();
        viewCache = new SparseArray<View>(count);
        // One pixel size from resources sets both width and height for every view, icon and
        // padding alike.
        int size = view.getResources().getDimensionPixelOffset(R.dimen.front_app_grid_icon_size);
        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(view.getContext());
            icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            icon.setImageDrawable(icons.get(i));
            icon.setVisibility(View.VISIBLE);
            viewCache.put(i, icon);
        }

        // 占空页面
        for (int i = viewCache.size(), end = i + 15; i < end; i++) {
            // Padding views get no drawable and are INVISIBLE rather than GONE, so they still take
            // up their grid cells.
            ImageView icon = new ImageView(view.getContext());
            icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            icon.setVisibility(View.INVISIBLE);
            viewCache.put(i, icon);
        }
    }

    /*
     * Advance to the next page; returns false once there are no more pages, else true
     * */
    public boolean advancePage() {
        // With pageCount 2, three calls return true and move page to 1, 2 and 3, and the fourth
        // returns false with page left at 3. With pageCount -1, the first call already returns
        // false.
        if (pageCount < page) {
            return false;
        } else {
            page++;
            return true;
        }

    }

    /**
     * 返回下一页的View对象
     */
    public List<View> currentPageViews() {
        // Once page is more than one past pageCount there is no page to return, and null is
        // returned.
        if (page - 1 > pageCount) return null;
        // Page n covers positions (n - 1) * 5 to (n - 1) * 5 + 4, so page 3 gives positions 10 to
        // 14.
        int start = (page - 1) * 5;
        return getViewsInRange(start, start + 5 - 1);
    }

    @Override
    public int getCount() {
        return viewCache.size();
    }

    @Override
    public Object getItem(int position) {
        return viewCache.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored; each position always maps to its own prebuilt view.
        return viewCache.get(position);
    }
}
