/*
 * Toggles the selection of the tapped row in ForceActivity's adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dravetra.batterysaver.master.force.ForceActivity;

public class ForceItemClickListener implements AdapterView.OnItemClickListener {

    final ForceActivity activity;

    public ForceItemClickListener(ForceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row id, narrowed to int, is passed to toggleItem as the index, not the position
        // argument.
        ForceActivity.getAdapter(activity).toggleItem((int) id);
    }
}
