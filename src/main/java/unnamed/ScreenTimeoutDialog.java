/*
 * Dialog that offers six fixed screen timeouts in a list, marks the one equal to the current value
 * and passes the chosen timeout to a TimeoutListener. Taps go through TimeoutAdapter to
 * TimeoutSelectListener, which notifies listener and then dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.dravetra.batterysaver.master.R;

/**
 * Dialog设置屏幕超时.
 */

public class ScreenTimeoutDialog extends BaseDialog {
    private int currentTimeout;
    TimeoutListener listener;

    public ScreenTimeoutDialog(Context context, int timeout, TimeoutListener listener) {
        super(context);
        this.currentTimeout = timeout;
        this.listener = listener;
    }

    private void bindViews(View view) {
        ListView listView = ViewFinder.findViewCached(view, R.id.items);
        TimeoutAdapter adapter = new TimeoutAdapter(getContext());
        adapter.setListener(new TimeoutSelectListener(this));
        // Values are milliseconds, and each label joins a number with a unit string, so 60000
        // shows "1" plus the mins string; a current timeout that matches none of the six leaves no
        // row marked.
        adapter.add(new TimeoutOption("15 " + getContext().getString(R.string.secs), 15000, currentTimeout == 15000));
        adapter.add(new TimeoutOption("30 " + getContext().getString(R.string.secs), 30000, currentTimeout == 30000));
        adapter.add(new TimeoutOption("1 " + getContext().getString(R.string.mins), 60000, currentTimeout == 60000));
        adapter.add(new TimeoutOption("2 " + getContext().getString(R.string.mins), 120000, currentTimeout == 120000));
        adapter.add(new TimeoutOption("10 " + getContext().getString(R.string.mins), 600000, currentTimeout == 600000));
        adapter.add(new TimeoutOption("30 " + getContext().getString(R.string.mins), 1800000, currentTimeout == 1800000));
        listView.setAdapter(adapter);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dl_mode_screen_timeout, null);
        bindViews(view);
        return view;
    }
}
