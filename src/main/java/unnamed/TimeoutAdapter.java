/*
 * Renders TimeoutOption rows for the screen timeout dialog and attaches to each row a
 * GridItemClickListener built with this adapter and the row's item; listener, set through
 * setListener, is package-visible so that class can use it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;

public class TimeoutAdapter extends ArrayAdapterBase<TimeoutOption> {
    TimeoutListener listener;

    public TimeoutAdapter(Context context) {
        super(context, R.layout.item_timeout);
    }

    public void setListener(TimeoutListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so the code below resets both the text color and the check
        // visibility each time; without that, a reused row could keep the previous item's selected
        // look.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(getLayoutResId(), null, false);
        }

        TimeoutOption item = getItem(position);
        TextView mTxtItem = ViewFinder.findViewCached(convertView, R.id.value_item_time_out_setting);
        mTxtItem.setText(item.name);

        if (item.selected) {
            mTxtItem.setTextColor(Color.parseColor("#3080F0"));
        } else {
            mTxtItem.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }

        ViewFinder.findViewCached(convertView, R.id.iv_selected).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);

        convertView.setOnClickListener(new GridItemClickListener(this, item));
        return convertView;
    }

}
