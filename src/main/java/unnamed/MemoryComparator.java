/*
 * Sorts ForceActivity's items by battery usage, highest first, through SortComparator's ordering.
 */
package unnamed;

import com.dravetra.batterysaver.master.force.ForceActivity;

public class MemoryComparator extends SortComparator {

    public MemoryComparator(ForceActivity activity) {
        super(activity);
    }

    @Override
    public float getSortValue(AppItem appItem) {
        return appItem.getBatteryUsage();
    }
}
