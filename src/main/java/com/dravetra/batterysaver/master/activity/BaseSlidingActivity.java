/*
 * Intercepts every touch at the activity, before any view sees it, and turns a mostly sideways
 * drag into a swipe of the whole content view. dispatchTouchEvent keeps the down point, a velocity
 * tracker and a sliding flag across one gesture, and all three are reset on each ACTION_DOWN.
 * Until the drag is claimed, events go through to the views unchanged; after that they are
 * consumed here.
 */
package com.dravetra.batterysaver.master.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Base of the full-screen charging screen; the subclass sets its own content and binds itself.
 * The content follows a horizontal drag: released past a third of the width, or flung sideways,
 * it slides out and the screen closes; a shorter drag springs back. Taps and vertical moves reach
 * the views as usual.
 */
public abstract class BaseSlidingActivity extends AppCompatActivity {
    private VelocityTracker velocityTracker;
    /**
     * Raw screen coordinates, so the content's own translation does not feed back into dx while it
     * moves.
     */
    private float downX;
    private float downY;
    private boolean sliding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started on screen off, so it is what the user sees on turning the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            sliding = false;
            velocityTracker = VelocityTracker.obtain();
        }
        if (velocityTracker == null) {
            return super.dispatchTouchEvent(event);
        }
        velocityTracker.addMovement(event);
        ViewConfiguration config = ViewConfiguration.get(this);
        float dx = event.getRawX() - downX;
        // Example with a slop of 16: dx 30, dy 10 claims the drag; dx 30, dy 40 leaves it to the
        // views, so vertical scrolling still works.
        if (!sliding && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(dx) > config.getScaledTouchSlop() && Math.abs(dx) > Math.abs(event.getRawY() - downY)) {
            // From here the drag is the screen's: the views get a cancel instead of the rest.
            sliding = true;
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        if (!sliding) {
            return super.dispatchTouchEvent(event);
        }
        final View content = findViewById(android.R.id.content);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            content.setTranslationX(dx);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Pixels per second; velocity * dx > 0 below means the flick points the same way as
            // the drag, so flicking back toward the start springs back.
            velocityTracker.computeCurrentVelocity(1000);
            float velocity = velocityTracker.getXVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
            // A cancel always springs back. On a 1080-wide content, dx 400 passes the 360 third
            // and closes; dx 200 closes only on a fast enough release in the drag's direction.
            boolean out = event.getActionMasked() == MotionEvent.ACTION_UP && (Math.abs(dx) > content.getWidth() / 3f
                    || (Math.abs(velocity) > config.getScaledMinimumFlingVelocity() && velocity * dx > 0));
            if (out) {
                content.animate().translationX(Math.signum(dx) * content.getWidth()).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });
            } else {
                content.animate().translationX(0);
            }
        }
        return true;
    }
}
