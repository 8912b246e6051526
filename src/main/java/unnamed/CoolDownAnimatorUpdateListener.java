/*
 * Forwards each frame of a ValueAnimator to a CoolDownView. It stores the animated value in the
 * view's static progress, recomputes the angle from it and asks for a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

class CoolDownAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CoolDownView view;

    CoolDownAnimatorUpdateListener(CoolDownView coolDownView) {
        view = coolDownView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs a float animator, such as the 0 to 1 one built by startScanAnimation.
        CoolDownView.progress = ((Float)animator.getAnimatedValue()).floatValue();
        view.updateAngle(CoolDownView.progress);
        view.postInvalidate();
    }
}
