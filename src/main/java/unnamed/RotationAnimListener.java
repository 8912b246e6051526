package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.view.yl.AnimObjPowerRotationView;

/**
 * Starts the dial and its draw controller with one shared duration when the animation starts.
 * Tells the end listener when the animation ends.
 */
public class RotationAnimListener extends AnimatorListenerBase {
    final int duration;
    final AnimObjPowerRotationView rotationView;
    public RotationAnimListener(AnimObjPowerRotationView rotationView, int duration) {
        this.rotationView=rotationView;
        this.duration=duration;
    }
    @Override
    public void onAnimationStart(Animator animator) {
        AnimObjPowerRotationView.getDialView(rotationView).startAnimation(duration);
        // The draw controller is optional (null off the main thread) and runs only when present.
        if (AnimObjPowerRotationView.getController(rotationView) != null)
            AnimObjPowerRotationView.getController(rotationView).start(duration);
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        AnimObjPowerRotationView.getAnimationsEndListener(rotationView).onFinish();
    }
}
