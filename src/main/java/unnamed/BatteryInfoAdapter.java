/*
 * Fills each row of the battery details list with a BatteryInfoItem's icon resource, title and
 * subtitle, and reuses rows the list recycles.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;

/**
 * Rows of the battery details list: an icon, a title and its value.
 */
public class BatteryInfoAdapter extends ArrayAdapterBase<BatteryInfoItem> {

    private final LayoutInflater inflater;

    public BatteryInfoAdapter(Context context) {
        super(context, R.layout.item_battery_info);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has its children, so only a new row is inflated. False leaves the
        // row detached, because the list adds it itself.
        View view = convertView != null ? convertView
                : inflater.inflate(getLayoutResId(), parent, false);
        // The row's children are found through ViewFinder.findViewCached.
        BatteryInfoItem item = getItem(position);
        ((ImageView) ViewFinder.findViewCached(view, R.id.iv_icon)).setImageResource(item.iconId);
        ((TextView) ViewFinder.findViewCached(view, R.id.tv_title)).setText(item.title);
        ((TextView) ViewFinder.findViewCached(view, R.id.tv_subtitle)).setText(item.subtitle);
        return view;
    }
}
