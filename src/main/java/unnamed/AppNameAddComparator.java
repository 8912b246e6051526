package unnamed;

import com.dravetra.batterysaver.master.whitelist.WhiteListAddActivity;

import java.util.Comparator;

public class AppNameAddComparator implements Comparator<AppEntry2> {

    final WhiteListAddActivity activity;
    public AppNameAddComparator(WhiteListAddActivity activity) {
        this.activity = activity;
    }
    public int compareByName(AppEntry2 app1, AppEntry2 app2) {
        // The comparison ignores case, so names that differ only in case compare as equal here.
        return String.CASE_INSENSITIVE_ORDER.compare(app1.getName(), app2.getName());
    }

    @Override
    public int compare(AppEntry2 o1, AppEntry2 o2) {
        return compareByName(o1, o2);
    }
}
