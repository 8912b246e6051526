package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.view.yl.AnimObjPowerRotationView;

/**
 * Starts the circles with one shared duration when the animation starts. Tells the dot when the
 * animation ends.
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
        AnimObjPowerRotationView.getRotateCircle(rotationView).startRotate(duration);
        // The small circle is optional and is rotated only when present.
        if (AnimObjPowerRotationView.getRotateCircleSmall(rotationView) != null)
            AnimObjPowerRotationView.getRotateCircleSmall(rotationView).startRotate(duration);
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        AnimObjPowerRotationView.getRotateDot(rotationView).onRotateEnd();
    }
}
