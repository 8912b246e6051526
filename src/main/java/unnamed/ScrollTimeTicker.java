package unnamed;

import com.dravetra.batterysaver.master.optimize.view.DXScrollTimeView;
import com.dravetra.batterysaver.master.optimize.view.ScrollNumberView;

public class ScrollTimeTicker implements ScrollListener {

    final DXScrollTimeView view;

    public ScrollTimeTicker(DXScrollTimeView timeView) {
        this.view = timeView;
    }

    @Override
    public void onScrollValueChanged(ScrollNumberView view, int value) {
        // When a wheel reaches 0 and time remains, the view's current value goes up by one, for
        // example 4 to 5. The number view scrolls from the old value to the new one.
        if (value == 0 && DXScrollTimeView.getRemainingTime(this.view) > 0) {
            int nextHour = DXScrollTimeView.getCurrentValue(this.view) + 1;
            DXScrollTimeView.getNumberView(this.view).scrollNumber(DXScrollTimeView.getCurrentValue(this.view), nextHour, null);
            DXScrollTimeView.setCurrentValue(this.view, nextHour);
        }
    }
}
