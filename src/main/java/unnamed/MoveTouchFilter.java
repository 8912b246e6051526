/*
 * Touch listener that consumes only move events. It returns false for every other action, so those
 * reach the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dravetra.batterysaver.master.optimize.OptimizeAppView;

public class MoveTouchFilter implements View.OnTouchListener {

    final OptimizeAppView view;

    public MoveTouchFilter(OptimizeAppView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return MotionEvent.ACTION_MOVE == event.getAction();
    }
}
