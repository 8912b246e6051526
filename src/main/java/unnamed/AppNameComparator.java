/*
 * Orders AppInfo items alphabetically by name without regard to case; the held activity takes no
 * part in the comparison.
 */
package unnamed;

import com.dravetra.batterysaver.master.whitelist.WhiteListActivity;

import java.util.Comparator;

public class AppNameComparator implements Comparator<AppInfo> {

    final WhiteListActivity activity;
    public AppNameComparator(WhiteListActivity activity) {
        this.activity = activity;
    }
    public int compareByName(AppInfo app1, AppInfo app2) {
        // For example, "apple" sorts before "Banana", which plain compareTo would reverse.
        return String.CASE_INSENSITIVE_ORDER.compare(app1.getName(), app2.getName());
    }

    @Override
    public int compare(AppInfo o1, AppInfo o2) {
        return compareByName(o1, o2);
    }
}
