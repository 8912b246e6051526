/*
 * Gives the view-animation listener empty callbacks, so a subclass overrides only the callbacks it
 * needs.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * A view-animation listener that does nothing: subclasses override only the callbacks they need.
 */
public class AnimationEndAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
