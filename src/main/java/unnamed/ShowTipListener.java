package unnamed;

import android.view.animation.Animation;

/**
 * Chains the next step once the preceding animation ends: the shake animation on handleImage, the
 * star animation on oneImage.
 */
class ShowTipListener extends AnimationEndAdapter {

    final RateDialog host;
    final Animation shakeAnimation;
    final Animation starAnimation;

    ShowTipListener(RateDialog rateDialog, Animation shakeAnim, Animation starAnim) {
        host = rateDialog;
        shakeAnimation = shakeAnim;
        starAnimation = starAnim;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.handleImage.startAnimation(shakeAnimation);
        host.oneImage.startAnimation(starAnimation);
    }
}
