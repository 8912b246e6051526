/*
 * Handles the end of RatingGuide's exit animation and uses the guide's shown flag to choose
 * between replaying the hand and removing the overlay.
 */
package unnamed;

import android.animation.Animator;

class GuideToggleListener extends AnimatorListenerBase {

    final RatingGuide guide;

    GuideToggleListener(RatingGuide ratingGuide) {
        guide = ratingGuide;
    }

    // Replays the hand animation once, then removes the overlay on the second end.
    @Override
    public void onAnimationEnd(Animator animator) {
        guide.handView.clearAnimation();
        guide.tipView.clearAnimation();
        // shown starts false, so the first end replays animateHand, which leads back here through
        // TipEndListener and animateOut. The second end removes rootView and resets the flag.
        if (guide.shown) {
            guide.shown = false;
            guide.windowManager.removeView(guide.rootView);
        } else {
            // The exit animation faded the hand to alpha 0, so the alpha is restored before the
            // replay.
            guide.handView.setAlpha(1.0f);
            guide.animateHand();
            guide.shown = true;
        }
    }
}
