/*
 * Callback that receives a ScrollNumberView together with its new scrolled value.
 */
package unnamed;

import com.dravetra.batterysaver.master.optimize.view.ScrollNumberView;

public interface ScrollListener {
    void onScrollValueChanged(ScrollNumberView view, int value);
}
