/*
 * Builds the rows of the mode list from ModeModel items and forwards row taps to a
 * ModeItemListener set through setListener. The special add entry gets its own layout and a
 * NewModeClickListener. Every other item shows its title, detail and icon, a checked box when its
 * id equals the id saved in PreferenceStore, and an edit icon that is visible only when the item
 * is enabled. The click classes read listener at click time, so it can be set after the rows
 * exist.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.mode.ModeModel;

public class ModeAdapter extends ArrayAdapterBase<ModeModel> {
    private LayoutInflater inflater;
    private PreferenceStore modeStore;
    ModeItemListener listener;

    public ModeAdapter(Context context) {
        super(context, R.layout.item_mode);
        modeStore = PreferenceStore.getInstance(context);
        inflater = LayoutInflater.from(getContext());
    }

    public void setListener(ModeItemListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ModeModel item;
        // A fresh view is inflated on every call and the passed-in view is not reused; any
        // exception is printed, and the passed-in view, possibly null, is returned.
        try {
            item = getItem(position);
            // id 1009 marks the "add new mode" entry
            if(item.getId() == 1009)
                view = inflater.inflate(R.layout.mode_new, null, false);
            else
                view = inflater.inflate(R.layout.item_mode, null, false);
            if(item.getId() == 1009){
                view.setOnClickListener(new NewModeClickListener(this));
            }else {
                TextView mModeName = ViewFinder.findViewCached(view, R.id.tv_name_mode_switch);
                TextView mModeDesc = ViewFinder.findViewCached(view, R.id.tv_detail_mode_switch);
                ImageView imgEdit = ViewFinder.findViewCached(view, R.id.iv_select_mymode_edit);
                ImageView imgSelect = ViewFinder.findViewCached(view, R.id.ic_mode_select);
                ImageView imgMode = ViewFinder.findViewCached(view, R.id.img_mode_switch);
                mModeName.setText(item.getTitle());
                mModeDesc.setText(item.getDetail());
                imgMode.setImageResource(item.getIcon());
                imgSelect.setImageResource(modeStore.getModeSelected() == item.getId() ? R.drawable.checkbox_single_checked_blank_big : R.drawable.checkbox_single_unchecked_blank_big);
                imgEdit.setVisibility(item.isEnabled() ? View.VISIBLE : View.INVISIBLE);
                view.setOnClickListener(new ModeItemClickListener(this, item, position));
                imgEdit.setOnClickListener(new ModeEditClickListener(this, item, position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
