package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * it handle update transition on a crossfade
 */
final class CrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View fromView;
    final View toView;

    CrossfadeUpdateListener(View from, View to) {
        fromView = from;
        toView = to;
    }

    /**
     * The from view's alpha follows the value and the to view gets the rest, so they always sum to
     * 1. At 0.25 they are 0.25 and 0.75.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fade = ((Float) animation.getAnimatedValue()).floatValue();
        fromView.setAlpha(fade);
        toView.setAlpha(1.0f - fade);
    }
}
