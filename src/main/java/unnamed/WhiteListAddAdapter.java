/*
 * Lists running apps that can be added to the whitelist, one row per RunningAppEntry with icon,
 * name and a button. getView recycles or inflates a row and looks up its child views. It then
 * wires the button through AddClickListener to the callback given to setRemoveListener, which
 * receives the row position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.whitelist.WhiteListAddActivity;

public class WhiteListAddAdapter extends ArrayAdapterBase<RunningAppEntry> {

    private LayoutInflater inflater;
    WhiteListAddRemoveCallback removeListener;

    final WhiteListAddActivity activity;

    public WhiteListAddAdapter(WhiteListAddActivity activity, Context context) {
        super(context, R.layout.item_whitelist_add);
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    public void removeAt(int index) {
        // Indexes at or above the item count do nothing; a removal triggers a redraw through
        // notifyDataSetChanged.
        if (index < getItems().size()) {
            getItems().remove(index);
            notifyDataSetChanged();
        }
    }

    public void setRemoveListener(WhiteListAddRemoveCallback removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView != null) {
            view = convertView;
        } else {
            try {
                view = inflater.inflate(getLayoutResId(), parent, false);
            } catch (Exception e) {
                e.printStackTrace();
                // If inflation fails, this row is returned as null.
                return view;
            }
        }

        try {
            ImageView iconImg = ViewFinder.findViewCached(view, R.id.iv_icon_app);
            TextView titleTxt = ViewFinder.findViewCached(view, R.id.tv_app_name);
            View btnRemove = ViewFinder.findViewCached(view, R.id.iv_add);

            // The listener is replaced on each bind, so a reused row reports its current position
            // and not the one it was first made for.
            btnRemove.setOnClickListener(new AddClickListener(this, position));

            RunningAppEntry appEntry = getItem(position);

            titleTxt.setText(appEntry.getName());
            iconImg.setImageDrawable(appEntry.getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
