/*
 * Once the preceding animation ends, shows RateDialog's finalImage with the card animation and
 * runs the fade animation on the other three images.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class ShowCardsListener extends AnimationEndAdapter {

    final RateDialog host;
    final Animation cardAnimation;
    final Animation fadeAnimation;

    ShowCardsListener(RateDialog rateDialog, Animation animation, Animation fade) {
        this.host = rateDialog;
        cardAnimation = animation;
        fadeAnimation = fade;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Made visible first, since animating a hidden view would not draw it.
        host.finalImage.setVisibility(View.VISIBLE);
        host.finalImage.startAnimation(cardAnimation);

        host.oneImage.startAnimation(fadeAnimation);
        host.fourImage.startAnimation(fadeAnimation);
        host.handleImage.startAnimation(fadeAnimation);
    }
}
