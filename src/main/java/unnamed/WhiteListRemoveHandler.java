/*
 * Deletes the clicked row's app from the whitelist. It removes the item from the activity's entry
 * list and the adapter, deletes its package from the database, then tells the activity that an
 * entry was removed.
 */
package unnamed;

import com.dravetra.batterysaver.master.whitelist.WhiteListActivity;

public class WhiteListRemoveHandler implements WhiteListRemoveCallback {
    final WhiteListActivity activity;
    public WhiteListRemoveHandler(WhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(int position) {
        // The item is read before removal because its package name is still needed after it leaves
        // the list.
        AppInfo item = WhiteListActivity.getEntries(activity).get(position);
        WhiteListActivity.getEntries(activity).remove(position);
        WhiteListActivity.getAdapter(activity).removeAt(position);
        WhiteListManager manager = WhiteListManager.getInstance(activity.getBaseContext());
        manager.remove(item.getPackageName());
        WhiteListActivity.onEntryRemoved(activity);
    }
}
