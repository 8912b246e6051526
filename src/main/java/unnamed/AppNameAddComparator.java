/*
 * Orders running-app entries by display name without regard to case, for sorting the
 * add-to-whitelist list; the stored activity takes no part in comparing.
 */
package unnamed;

import com.dravetra.batterysaver.master.whitelist.WhiteListAddActivity;

import java.util.Comparator;

public class AppNameAddComparator implements Comparator<RunningAppEntry> {

    final WhiteListAddActivity activity;
    public AppNameAddComparator(WhiteListAddActivity activity) {
        this.activity = activity;
    }
    public int compareByName(RunningAppEntry app1, RunningAppEntry app2) {
        // Names that differ only in case compare as 0, so their relative order is left to the
        // sort.
        return String.CASE_INSENSITIVE_ORDER.compare(app1.getName(), app2.getName());
    }

    @Override
    public int compare(RunningAppEntry o1, RunningAppEntry o2) {
        return compareByName(o1, o2);
    }
}
