package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * it finds child views with a cache.
 */
public final class ViewFinder {

    // store cache in view as tag
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewCached(View parent, int id) {
        // The cache lives in the parent's tag, so any other tag object there breaks the cast.
        SparseArray<View> cache = (SparseArray<View>) parent.getTag();
        if (cache == null) {
            cache = new SparseArray<>();
            parent.setTag(cache);
        }
        View child = cache.get(id);
        // A null result is cached as null, so ids that are not found get searched again on every
        // call.
        if (child == null) {
            child = parent.findViewById(id);
            cache.put(id, child);
        }
        return (T) child;
    }
}
