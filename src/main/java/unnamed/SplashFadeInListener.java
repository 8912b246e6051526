/*
 * When the animation it is attached to ends, starts a 500 ms alpha fade from 0 to 1 on the given
 * view. SplashFadeInStartListener makes that view visible as the fade begins.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dravetra.batterysaver.master.activity.SplashActivity;

public class SplashFadeInListener extends AnimatorListenerBase {
    final View view;
    final SplashActivity activity;

    public SplashFadeInListener(SplashActivity splashActivity, View view) {
        activity = splashActivity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ObjectAnimator fadeAnimator = ObjectAnimator
                .ofFloat(view, "alpha", new float[]{
                        0.0F, 1.0F
                });
        fadeAnimator.setDuration(500L);
        fadeAnimator.addListener(new SplashFadeInStartListener(this));
        fadeAnimator.start();
    }
}
