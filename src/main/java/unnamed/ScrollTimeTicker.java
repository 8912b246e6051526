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
        // When a wheel reaches 0 and time remains, the view's hour goes up by one, for example 4
        // to 5. The hour view scrolls from the old value to the new one.
        if (value == 0 && DXScrollTimeView.getRemainingTime(this.view) > 0) {
            int nextHour = DXScrollTimeView.getHour(this.view) + 1;
            DXScrollTimeView.getHourView(this.view).scrollNumber(DXScrollTimeView.getHour(this.view), nextHour, null);
            DXScrollTimeView.setHour(this.view, nextHour);
        }
    }
}
