/*
 * Frames the bouncing arrow set from AnimationHelper with view animations: on start it shows the
 * view and plays a fade-in, and on end it plays a fade-out whose listener then hides the view.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dravetra.batterysaver.master.R;

/**
 * it handle fade transition on a animation.
 */
final class FadeInOutListener extends AnimatorListenerBase {
    final View view;
    final Context context;

    FadeInOutListener(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A new fade-out is loaded on each end, and FadeOutEndListener gets this listener so it
        // can reach the same view.
        Animation fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.access_finish_slide_arrow_fade_out);
        fadeOutAnim.setAnimationListener(new FadeOutEndListener(this));
        view.startAnimation(fadeOutAnim);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Made visible first, so the fade-in and the property animators act on a view that is on
        // screen.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.access_finish_slide_arrow_fade_in));
    }
}
