/*
 * ScrollListener whose onScrollValueChanged does nothing, so scroll values on the given
 * DXScrollTimeView go unhandled.
 */
package unnamed;

import com.dravetra.batterysaver.master.optimize.view.DXScrollTimeView;
import com.dravetra.batterysaver.master.optimize.view.ScrollNumberView;

/**
 * 空的ScrollListener
 */
public class ScrollIgnoringListener implements ScrollListener{

    final DXScrollTimeView view;
    public ScrollIgnoringListener(DXScrollTimeView timeView) {
        this.view = timeView;
    }

    @Override
    public void onScrollValueChanged(ScrollNumberView view, int value) {

    }
}
