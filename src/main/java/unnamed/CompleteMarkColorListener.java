package unnamed;

import android.animation.ValueAnimator;

import com.dravetra.batterysaver.master.view.CompleteMarkView;

/**
 * it handle circle radius and alpha of a complete mark view.
 */
public class CompleteMarkColorListener implements ValueAnimator.AnimatorUpdateListener {
    final CompleteMarkView view;

    public CompleteMarkColorListener(CompleteMarkView iconView) {
        view = iconView;
    }

    /**
     * Value 1 gives halfSize radius and alpha 0; value 0 gives the target radius and alpha 175.
     * Target 20, halfSize 60 at 0.5: radius 40, alpha 87.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float reverseProgress = ((Float) animation.getAnimatedValue()).floatValue();
        CompleteMarkView.setCircleRadius(view, (int) (((float) CompleteMarkView.getTargetRadius(view)) + (reverseProgress * (((float) CompleteMarkView.getHalfSize(view)) - ((float) CompleteMarkView.getTargetRadius(view))))));
        CompleteMarkView.setPaintAlpha(view, (int) ((1.0f - reverseProgress) * 175.0f));
    }
}
