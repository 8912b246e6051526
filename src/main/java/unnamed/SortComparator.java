/*
 * Base comparator for AppItem lists in ForceActivity. Subclasses supply one float per item, and
 * compareItems orders by that value, breaking ties with the default locale's Collator.
 */
package unnamed;

import com.dravetra.batterysaver.master.force.ForceActivity;

import java.text.Collator;
import java.util.Comparator;

public abstract class SortComparator implements Comparator {

    final ForceActivity activity;

    public SortComparator(ForceActivity activity) {
        this.activity = activity;
    }

    public abstract float getSortValue(AppItem appItem);

    // Sorts by value descending, then by label.
    public int compareItems(AppItem appItem, AppItem appItem2) {
        int result = 0;
        float val1 = getSortValue(appItem);
        float diff = val1 - getSortValue(appItem2);

        // Example: values 5.0 and 2.0 give diff 3.0 and result −1, so the 5.0 item sorts first.
        if (diff < 0.0f) {
            result = 1;
        } else if (diff > 0.0f) {
            result = -1;
        } else {
            String label1 = appItem.getLabel();
            String label2 = appItem2.getLabel();

            // If either label is null, the two items compare equal.
            if (label1 != null && label2 != null) {
                result = Collator.getInstance().compare(label1, label2);
            }
        }

        return result;
    }

    @Override
    public int compare(Object o, Object o2) {
        // Raw Comparator, so any element that is not an AppItem throws ClassCastException.
        return compareItems((AppItem) o, (AppItem) o2);
    }
}
