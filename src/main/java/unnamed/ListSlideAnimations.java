/*
 * Two static helpers for view animation. One slides a ListView's visible rows off to the left and
 * then calls back. The other runs an endless pulse on a single view.
 */
package unnamed;

import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

public final class ListSlideAnimations {
    /** Slides the visible rows out to the left one after another, then notifies the listener. */
    public static void animateListOut(Context context, ListView listView, long delayMillis, AnimatorListener listener) {
        // A null list does nothing, and in that case the listener is never called.
        if (listView != null) {
            // Counts the rows on screen: positions 3 to 7 give 5. getChildAt indexes those
            // on-screen children from 0.
            int count = 1 + listView.getLastVisiblePosition() - listView.getFirstVisiblePosition();
            for (int i = 0; i < count; i++) {
                View child = listView.getChildAt(i);
                // All rows start together, but row i lasts (i + 1) × delayMillis, so lower rows
                // finish later. Example with 100 ms: row 0 ends at 100 ms and row 4 at 500 ms.
                Animation translateAnimation = new TranslateAnimation(0.0f, -DimensionUtils.getScreenWidth(context), 0.0f, 0.0f);
                // Fill-after keeps each row off screen once its slide ends.
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration((i + 1) * delayMillis);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                child.startAnimation(translateAnimation);
            }
            // The callback fires after count × delayMillis, when the last row's slide ends, and it
            // gets a null animator.
            listView.postDelayed(new CallbackRunnable(listener), count * delayMillis);
        }
    }

    /** Endlessly fades and scales the view up, like a ripple. */
    public static void pulseView(View view, long durationMillis) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // Alpha rises to full at mid-cycle and falls back to 0, while the view grows from half
        // size to three times its size.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f, 0.0f});
        // RESTART starts each cycle afresh and INFINITE repeats forever, so the pulse never ends
        // on its own.
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.5f, 3.0f});
        scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.5f, 3.0f});
        scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        // The set's 2000 ms duration applies to all three animators, so each cycle lasts 2 s.
        animatorSet.setDuration(2000L);
        // durationMillis only delays the first start.
        animatorSet.setStartDelay(durationMillis);
        animatorSet.start();
    }
}
