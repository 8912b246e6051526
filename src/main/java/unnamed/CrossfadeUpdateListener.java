package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * it handle update transition on a crossfade
 */
final class CrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View fadeInView;
    final View fadeOutView;

    CrossfadeUpdateListener(View fadeIn, View fadeOut) {
        fadeInView = fadeIn;
        fadeOutView = fadeOut;
    }

    /**
     * The fade-in view's alpha follows the value and the fade-out view gets the rest, so they
     * always sum to 1. At 0.25 they are 0.25 and 0.75.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fade = ((Float) animation.getAnimatedValue()).floatValue();
        fadeInView.setAlpha(fade);
        fadeOutView.setAlpha(1.0f - fade);
    }
}
