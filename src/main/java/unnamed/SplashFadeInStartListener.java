package unnamed;

import android.animation.Animator;
import android.view.View;

class SplashFadeInStartListener extends AnimatorListenerBase {
    final SplashFadeInListener parent;

    SplashFadeInStartListener(SplashFadeInListener fadeInListener) {
        parent = fadeInListener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Shows the parent's view as soon as the alpha fade starts.
        parent.view.setVisibility(View.VISIBLE);
    }
}
