/*
 * Starts prepared animations on views: a staggered entrance for each child of a card container, a
 * bouncing and fading arrow, a shrink-and-fade exit, and a crossfade between two views. Each
 * public method builds its animators, attaches any listeners and starts them at once, so callers
 * get no animator back to cancel. The arrow bounce hands its start and end to FadeInOutListener,
 * which shows the view and later hides it. The crossfade drives both views' alpha from one
 * unattached value through CrossfadeUpdateListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.dravetra.batterysaver.master.BatteryApplication;
import com.dravetra.batterysaver.master.R;

/**
 * it helps with animation creation.
 */
public final class AnimationHelper {

    /**
     * Loads its animation through BatteryApplication.instance rather than a passed context, so it
     * works only once that instance is set.
     */
    private static LayoutAnimationController createCardLayoutAnimation() {
        LayoutAnimationController controller = new LayoutAnimationController(
                AnimationUtils.loadAnimation(BatteryApplication.instance, R.anim.diagnostic_card_item_anim));
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of the child animation's duration, so each child starts 0.2 of
        // that duration after the one before it.
        controller.setDelay(0.2f);
        return controller;
    }

    /**
     * Both animators run together for 1000 ms, then each repeats once from its start, so the whole
     * set lasts 2000 ms before the listener's end step fades the view out and hides it.
     */
    public static void animateBounceFade(Context context, View arrowView) {
        Interpolator decelerateInterpolator = new DecelerateInterpolator();
        // A negative translationY moves the view up, here by 25 dp converted to pixels for the
        // given context.
        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(arrowView, "translationY", new float[]{0.0f, -DimensionUtils.dpToPx(context, 25.0f)});
        arrowAnimator.setDuration(1000);
        arrowAnimator.setInterpolator(decelerateInterpolator);
        arrowAnimator.setRepeatCount(1);
        arrowAnimator.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(arrowView, "alpha", new float[]{1.0f, 0.5f});
        fadeAnimator.setDuration(1000);
        fadeAnimator.setInterpolator(decelerateInterpolator);
        fadeAnimator.setRepeatCount(1);
        fadeAnimator.setRepeatMode(ValueAnimator.RESTART);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(new Animator[]{arrowAnimator, fadeAnimator});
        set.addListener(new FadeInOutListener(arrowView, context));
        set.start();
    }

    public static void animateScaleFadeOut(View view, long duration, AnimatorListenerBase listener) {
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 0.0f});
        scaleYAnimator.setInterpolator(new AccelerateInterpolator());
        scaleYAnimator.setDuration(duration);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 0.0f});
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());
        scaleXAnimator.setDuration(duration);
        // With three evenly spaced keyframes, alpha stays 1 for the first half of the duration and
        // drops to 0 in the second half while the scale keeps shrinking.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 1.0f, 0.0f});
        alphaAnimator.setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{scaleYAnimator, scaleXAnimator, alphaAnimator});
        // The listener is added to the set, not to the single animators, so its end callback fires
        // once, after all three finish.
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    /**
     * Runs 0 to 1 linearly. fadeInView is made visible on start and its alpha rises with the value
     * while fadeOutView's alpha falls. fadeOutView's visibility is not changed.
     */
    public static void crossfadeViews(View fadeInView, View fadeOutView, long duration) {
        // Through ObjectAnimator this call resolves to the static ValueAnimator.ofFloat, so no
        // property is bound and only the update listener applies the value.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new CrossfadeUpdateListener(fadeInView, fadeOutView));
        valueAnimator.addListener(new VisibilityStartListener(fadeInView));
        valueAnimator.start();
    }

    /**
     * Builds a new controller on every call; the container runs it on its next layout, and the
     * listener reports that layout animation's start and end.
     */
    public static void setCardLayoutAnimation(LinearLayout cardsContainer, Animation.AnimationListener layoutAnimationListener) {
        cardsContainer.setLayoutAnimation(createCardLayoutAnimation());
        cardsContainer.setLayoutAnimationListener(layoutAnimationListener);
    }
}
