/*
 * Supplies one row per process for the process list: icon, name, CPU time, resident non-shared
 * memory, and a check box telling whether the process will be cooled. The box is set from
 * Exclusions on each bind, and clicks write back through ExcludeCheckListener using this adapter's
 * context.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;
import com.github.belvilio.af.util.StringUtil;
import com.github.belvilio.systempanel.data.Exclusions;
import com.github.belvilio.systempanel.data.ProcessData;
import com.github.belvilio.systempanel.device.ProcessState;

/**
 * Class - Adapter for {@link ProcessActivity#mListProcess}.
 */
public class ProcessListAdapter extends ArrayAdapterBase<ProcessData> {
    Context context;

    public ProcessListAdapter(Context context) {
        super(context, R.layout.item_process);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused as is; only a missing one is inflated, with attachToRoot
        // false because the list adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(getLayoutResId(), parent, false);
        }

        final ProcessData data = getItem(position);


        ImageView applicationIcon = ViewFinder.findViewCached(convertView, R.id.iv_app);
        TextView applicationName = ViewFinder.findViewCached(convertView, R.id.tv_app_name);
        TextView cpuUsage = ViewFinder.findViewCached(convertView, R.id.tv_cpu_usage);
        TextView ramUsage = ViewFinder.findViewCached(convertView, R.id.tv_ram_usage);
        AppCompatCheckBox checkBox = ViewFinder.findViewCached(convertView, R.id.cb_app_excluded);
        CheckBoxTintHelper.tintCheckBoxes(getContext(), checkBox);

        // Built from the row's pid on each bind, so the figures shown belong to the process now in
        // this row.
        ProcessState info = new ProcessState(data.getPid());
        StringUtil.formatMemory(info.getResidentNonSharedMemory());


        applicationIcon.setImageDrawable(data.getIcon());
        applicationName.setText(data.getDisplayName());
        cpuUsage.setText(StringUtil.formatDHMS(info.getCpuTime(), true));
        ramUsage.setText(StringUtil.formatMemory(info.getResidentNonSharedMemory()));
        // Checked means not excluded. The click listener is replaced on every bind, so a recycled
        // check box writes to the process of the row it now shows.
        checkBox.setChecked(!Exclusions.isExcluded(context, data.getProcessName()));
        checkBox.setOnClickListener(new ExcludeCheckListener(this, data));
        return convertView;
    }
}
