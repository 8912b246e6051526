package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.github.belvilio.systempanel.data.Exclusions;
import com.github.belvilio.systempanel.data.ProcessData;

/**
 * Class - {@link ProcessActivity} excluded Check listener.
 * Add / Remove exclude process.
 */

class ExcludeCheckListener implements View.OnClickListener {
    /**
     * Adapter for {@link ProcessActivity#mListProcess}.
     */
    final ProcessListAdapter adapter;

    /**
     * Process.
     */
    final ProcessData data;

    /**
     * {@link ProcessActivity} excluded Check listener.
     * Add / Remove exclude process.
     *
     * @param adapter Adapter
     * @param data    Process.
     */
    ExcludeCheckListener(ProcessListAdapter adapter, ProcessData data) {
        // data is fixed when the row is bound and replaced on rebind by a new listener; isChecked
        // is read from the clicked view when the click arrives.
        this.adapter = adapter;
        this.data = data;
    }

    /**
     * Add / Remove exclude process.
     *
     * @param v Adapter's listener widget.
     */
    @Override
    public void onClick(View v) {
        // Add / Remove exclude process: a checked box is cooled, an unchecked one excluded.
        Exclusions.setExcluded(adapter.context, data.getProcessName(), !((CheckBox) v).isChecked());
    }
}
