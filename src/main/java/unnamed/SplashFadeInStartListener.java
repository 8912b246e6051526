package unnamed;

import android.animation.Animator;

class SplashFadeInStartListener extends AnimatorListenerBase {
    final SplashFadeInListener parent;

    SplashFadeInStartListener(SplashFadeInListener splashfadeinlistener) {
        parent = splashfadeinlistener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Shows the parent's view as soon as the alpha fade starts; 0 is VISIBLE.
        parent.view.setVisibility(0);
    }
}
