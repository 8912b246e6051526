package unnamed;

import android.view.animation.Animation;

/**
 * Chains the next step once the preceding animation ends: the tip animation on handleImage, the
 * hand animation on oneImage.
 */
class ShowTipListener extends AnimationEndAdapter {

    final RateDialog host;
    final Animation tipAnimation;
    final Animation handAnimation;

    ShowTipListener(RateDialog rateDialog, Animation tipAnim, Animation handAnim) {
        host = rateDialog;
        tipAnimation = tipAnim;
        handAnimation = handAnim;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.handleImage.startAnimation(tipAnimation);
        host.oneImage.startAnimation(handAnimation);
    }
}
