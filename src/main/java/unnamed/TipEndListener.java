/*
 * Runs when animateHand's nudge ends: shows the tip view and starts RatingGuide's exit animation.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

class TipEndListener extends AnimatorListenerBase {

    final RatingGuide guide;

    TipEndListener(RatingGuide ratingGuide) {
        guide = ratingGuide;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        guide.tipView.setVisibility(View.VISIBLE);
        guide.handView.clearAnimation();
        guide.animateOut();
    }
}
