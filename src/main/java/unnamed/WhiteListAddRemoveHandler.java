/*
 * Moves a running app into the whitelist when its row button is clicked. It drops the entry from
 * the activity's list and from the adapter, stores its name and package through the manager, then
 * calls the activity's removal hook.
 */
package unnamed;

import com.dravetra.batterysaver.master.whitelist.WhiteListAddActivity;

public class WhiteListAddRemoveHandler implements WhiteListAddRemoveCallback {
    final WhiteListAddActivity activity;
    public WhiteListAddRemoveHandler(WhiteListAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(int position) {
        RunningAppEntry item = WhiteListAddActivity.getEntries(activity).get(position);
        WhiteListAddActivity.getEntries(activity).remove(position);
        WhiteListAddActivity.getAdapter(activity).removeAt(position);
        WhiteListManager manager = WhiteListManager.getInstance(activity.getBaseContext());
        manager.add(item.getName(), item.getPackageName());
        WhiteListAddActivity.onEntryRemoved(activity);
    }
}
