/*
 * Sets the owning listener's view to GONE when the fade-out view animation ends, so the hidden
 * arrow no longer takes layout space.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class FadeOutEndListener extends AnimationEndAdapter {

    final FadeInOutListener owner;

    FadeOutEndListener(FadeInOutListener fadeInOutListener) {
        owner = fadeInOutListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.view.setVisibility(View.GONE);
    }
}
