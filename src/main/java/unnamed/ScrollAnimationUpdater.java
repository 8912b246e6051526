/*
 * Drives a ScrollNumberView from a ValueAnimator. On each frame the view's offset is set to
 * startValue minus the animated value times range, and a redraw is requested.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dravetra.batterysaver.master.optimize.view.ScrollNumberView;

public class ScrollAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final ScrollNumberView view;
    private final int startValue;
    private final int range;

    public ScrollAnimationUpdater(ScrollNumberView view, int startValue, int range) {
        this.view = view;
        this.startValue = startValue;
        this.range = range;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float. Example: start 100 and range 40 at value 0.5 gives
        // offset 80; the result is truncated to int.
        ScrollNumberView.setScrollOffset(this.view, (int) (startValue - (Float) animation.getAnimatedValue() * range));
        view.postInvalidate();
    }
}
