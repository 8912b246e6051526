/*
 * Backs ForceActivity's process list with AppItem rows, each of which carries a selection flag. It
 * keeps the activity's header checkbox and boost button in step with how many rows are selected. A
 * private items list mirrors what setItems received, and counting, getCount and getSelectedItems
 * all read it. Every selection change runs refreshCheckbox, which updates selectAll and the
 * activity's views, and then redraws the list. The activity's mViewForce and mCheckbox must
 * already be bound before setItems or any toggle runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.force.ForceActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ForceAdapter extends ArrayAdapterBase<AppItem> {

    final ForceActivity activity;
    private LayoutInflater inflater;
    /**
     * Starts true. refreshCheckbox overwrites it when all or none of the rows are selected, but
     * leaves it unchanged for a partial selection.
     */
    private boolean selectAll = true;
    /**
     * Copy of the last setItems input, kept alongside the base adapter's own data.
     */
    private List<AppItem> items = new ArrayList<>();

    public ForceAdapter(ForceActivity forceActivity, Context context) {
        super(context, R.layout.item_smart_saver);
        this.activity = forceActivity;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Static entry point that flips selectAll and then applies the new value to every row.
     */
    public static void toggleSelectAll(ForceAdapter adapter) {
        adapter.applySelectAll();
    }

    public static boolean isSelectAllEnabled(ForceAdapter adapter) {
        return adapter.getSelectAll();
    }

    // Syncs the header checkbox: checked for all, selected (partial) for some, cleared for none.
    private void refreshCheckbox() {
        // The boost button is enabled only while at least one row is selected.
        activity.mViewForce.setEnabled(getSelectedCount() != 0);

        // With zero rows both counts are 0, so this first branch wins and the header shows as
        // checked.
        if (getSelectedCount() == getCount()) {
            selectAll = true;
            activity.mCheckbox.setChecked(true);
            activity.mCheckbox.setSelected(false);
        } else if (getSelectedCount() == 0) {
            selectAll = false;
            activity.mCheckbox.setChecked(false);
            activity.mCheckbox.setSelected(false);
        } else {
            activity.mCheckbox.setChecked(false);
            activity.mCheckbox.setSelected(true);
        }
    }

    private boolean getSelectAll() {
        return selectAll;
    }

    /**
     * Example: 3 rows all selected means selectAll is true; the flip makes it false and each row
     * is deselected in turn. Partial states in between leave selectAll untouched, so every
     * iteration reads the same target.
     */
    private void applySelectAll() {

        setSelectAll(!getSelectAll());

        // The loop goes through the activity's adapter, and each setItemSelected call refreshes
        // the header and notifies the list, so n rows cause n redraws.
        for (int i = 0; i < ForceActivity.getAdapter(activity).getCount(); i++) {
            ForceActivity.getAdapter(activity).setItemSelected(i, getSelectAll());
        }
    }

    /**
     * Linear scan over the local list; refreshCheckbox calls it up to three times per refresh.
     */
    public int getSelectedCount() {
        int count = 0;

        for (AppItem item : items) {
            count = item.isSelected() ? count + 1 : count;

        }

        return count;
    }

    @Override
    public ArrayAdapterBase<AppItem> setItems(Collection<? extends AppItem> apps) {
        items.clear();
        items.addAll(apps);
        refreshCheckbox();
        return super.setItems(apps);
    }

    /**
     * index is a row position. The item's flag flips, then the header and list are refreshed.
     */
    public void toggleItem(int index) {
        getItem(index).toggle();
        refreshCheckbox();
        notifyDataSetChanged();
    }

    public void setItemSelected(int pos, boolean select) {
        getItem(pos).setSelected(select);
        refreshCheckbox();
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public List<AppItem> getSelectedItems() {
        List<AppItem> runningApps = new ArrayList<>();

        for (AppItem item : items) {
            if (item.isSelected()) {
                runningApps.add(item);
            }
        }

        return runningApps;
    }

    /**
     * The row count comes from the local copy, not from the base adapter.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // Recycled rows are reused, and a new row is inflated only when none is given.
            if (convertView == null) {
                convertView = inflater.inflate(getLayoutResId(), parent, false);
            }

            ImageView logo = ViewFinder.findViewCached(convertView, R.id.iv_app);
            TextView appName = ViewFinder.findViewCached(convertView, R.id.tv_app_name);
            TextView appMem = ViewFinder.findViewCached(convertView, R.id.tv_ram_usage);
            TextView appPower = ViewFinder.findViewCached(convertView, R.id.tv_battery_usage);
            CheckBox select = ViewFinder.findViewCached(convertView, R.id.cb_app_selected);

            AppItem item = getItem(position);
            // Every field is rebound on each call, so a recycled row never keeps another item's
            // checkbox state or texts.
            select.setChecked(item.isSelected());
            logo.setImageDrawable(item.getIcon());
            appName.setText(item.getLabel());
            appMem.setText(SizeFormatter.format(getContext(), item.getMemorySize()));
            appPower.setText(BatteryTextFormatter.format(item.getBatteryUsage()));
            appPower.setTypeface(null, Typeface.BOLD);
        } catch (Exception ex) {
            DebugLogger.log("ForceAdapter");
            ex.printStackTrace();
        }

        return convertView;
    }
}
