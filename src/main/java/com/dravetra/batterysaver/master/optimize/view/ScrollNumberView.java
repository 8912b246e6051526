/*
 * The roll is kept as a pixel offset. scrollNumber sets scrollOffset to the full distance, one
 * line height per step, and setScrollOffset moves it. rolledNumber turns the offset back into a
 * value, and onDraw turns it into two partly shifted rows. setNumber and scrollNumber each cancel
 * a running roll first, so only one animator drives the view.
 */
package com.dravetra.batterysaver.master.optimize.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AnimatorListenerBase;
import unnamed.ScrollAnimationUpdater;
import unnamed.ScrollListener;

/**
 * A number that rolls upward, one row per step, from one value to another. The wheel holds 0 to
 * 59: rolling past 59 comes round to 0, and the listener hears each value as it comes up.
 */
public class ScrollNumberView extends TextView {

    private static final int WHEEL = 60;
    private int number;
    private int fromNumber;
    /**
     * Full roll in pixels, (to − from) line heights; 0 when not rolling or when the target is not
     * above the start.
     */
    private int range;
    /** Pixels still to roll; 0 is at rest. */
    private int scrollOffset;
    private ScrollListener listener;
    private ValueAnimator animator;

    public ScrollNumberView(Context context) {
        super(context);
    }

    public ScrollNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnChangeListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setNumber(int number) {
        if (animator != null) {
            animator.cancel();
        }
        this.number = number;
        range = 0;
        scrollOffset = 0;
        setText(String.valueOf(number));
    }

    /**
     * Rolls from one value up to another over one second; a target not above the start just shows
     * it.
     */
    public void scrollNumber(int from, int to, AnimatorListenerBase animatorListener) {
        if (animator != null) {
            animator.cancel();
        }
        fromNumber = from;
        number = to;
        // From 58 to 62 with 40-pixel lines gives range 160, and the roll shows 58, 59, 0, 1, 2.
        range = Math.max(to - from, 0) * getLineHeight();
        scrollOffset = range;
        // scrollOffset equals range here, so this shows the start value; with range 0 it shows the
        // target.
        setText(String.valueOf(rolledNumber() % WHEEL));
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ScrollAnimationUpdater(this, range, range));
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        animator.start();
    }

    /** The value rolled to so far, before coming round the wheel. */
    private int rolledNumber() {
        if (range == 0 || getLineHeight() == 0) {
            return number;
        }
        // Whole rows only: range 160, row 40 and scrollOffset 90 give (160 − 90) / 40 = 1, so from
        // 58 this is 59.
        return fromNumber + (range - scrollOffset) / getLineHeight();
    }

    /**
     * Each value passed on the way is told to the listener, even when one frame rolls past
     * several.
     */
    public static void setScrollOffset(ScrollNumberView view, int offset) {
        int before = view.rolledNumber();
        // Clamped at 0, which is where rolledNumber reaches the target, so the roll never runs
        // past it.
        view.scrollOffset = Math.max(offset, 0);
        int after = view.rolledNumber();
        if (after != before) {
            view.setText(String.valueOf(after % WHEEL));
        }
        // Values are wrapped only when reported: 59 to 61 in one frame calls the listener with 0
        // and then 1. A move back reports nothing.
        for (int value = before + 1; value <= after && view.listener != null; value++) {
            view.listener.onScrollValueChanged(view, value % WHEEL);
        }
    }

    /**
     * Mid-step, the current row is moved up by the part already rolled and the next row follows
     * below it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int row = getLineHeight();
        // The part of the current row already rolled: 70 pixels rolled on 40-pixel rows gives 30.
        int shift = (scrollOffset == 0 || row == 0) ? 0 : (range - scrollOffset) % row;
        if (shift == 0) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        canvas.translate(0, -shift);
        super.onDraw(canvas);
        String next = String.valueOf((rolledNumber() + 1) % WHEEL);
        getPaint().setColor(getCurrentTextColor());
        // Drawn one line below the current baseline and centred across the width, so it slides up
        // into place as shift grows.
        canvas.drawText(next, (getWidth() - getPaint().measureText(next)) / 2, getBaseline() + row, getPaint());
        canvas.restore();
    }
}
