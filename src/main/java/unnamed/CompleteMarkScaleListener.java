/*
 * Sets a complete-mark view's icon size from an animated ratio applied to the view's outer radius.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dravetra.batterysaver.master.view.CompleteMarkView;

/**
 * it handle scaling of a complete mark view.
 */
public class CompleteMarkScaleListener  implements ValueAnimator.AnimatorUpdateListener {
    final CompleteMarkView view;

    public CompleteMarkScaleListener(CompleteMarkView iconView) {
        view = iconView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float ratio = ((Float) animation.getAnimatedValue()).floatValue();
        // The product is truncated to int; an outer radius of 40 at ratio 0.5 gives size 20, and
        // at 0.33 gives 13.
        CompleteMarkView.setIconSize(view, (int) (((float) CompleteMarkView.getOuterRadius(view)) * ratio));
    }

}
