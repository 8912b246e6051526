package unnamed;

import android.animation.ValueAnimator;

class CoolDownAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CoolDownView view;

    CoolDownAnimatorUpdateListener(CoolDownView cooldownview) {
        view = cooldownview;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        // Stores progress in a shared static, then redraws. postInvalidate also works off the UI
        // thread.
        CoolDownView.progress = ((Float)valueanimator.getAnimatedValue()).floatValue();
        view.updateAngle(CoolDownView.progress);
        view.postInvalidate();
    }
}
