/*
 * Shows a duration as an hour number and a minute number, each in a ScrollNumberView with a unit
 * label. setTime splits seconds into whole hours and minutes and sets both numbers. scrollTo
 * records the current and target seconds and scrolls only the minute number forward by the
 * target's whole minutes. The minute and hour views get change listeners built with this view. The
 * static accessors expose the target, the hour and the hour view, and let the hour be updated from
 * outside.
 */
package com.dravetra.batterysaver.master.optimize.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetra.batterysaver.master.R;

import unnamed.AnimatorListenerBase;
import unnamed.ScrollTimeTicker;
import unnamed.ScrollIgnoringListener;

public class DXScrollTimeView extends LinearLayout {


    private ScrollNumberView hourView;
    private ScrollNumberView minuteView;
    private TextView hourUnitView;
    private TextView minuteUnitView;
    /**
     * Hour and minute currently shown; minute is the starting point for scrollTo.
     */
    private int hour;
    private int minute;
    /**
     * Seconds supplied by setTime or scrollTo, and the target of the last scroll.
     */
    private int currentSeconds;
    private int targetSeconds;

    public DXScrollTimeView(Context context) {
        super(context);
        initView(context);
    }

    public DXScrollTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DXScrollTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DXScrollTimeView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.scroll_time_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both values start at zero until setTime runs.
        hour = minute = 0;
        hourView = findViewById(R.id.scroll_hour_number);
        minuteView = findViewById(R.id.scroll_minute_number);
        hourUnitView = findViewById(R.id.scroll_unit_hour);
        minuteUnitView = findViewById(R.id.scroll_unit_minute);

        // Minute changes go to ScrollTimeTicker with this view; hour changes go to
        // ScrollIgnoringListener.
        minuteView.setOnChangeListener(new ScrollTimeTicker(this));

        hourView.setOnChangeListener(new ScrollIgnoringListener(this));
    }

    public int getCurrentSeconds() {
        return currentSeconds;
    }

    public void scrollTo(int currentValue, int target, AnimatorListenerBase animatorListener) {
        currentSeconds = currentValue;
        targetSeconds = target;
        // Whole target minutes: 720 s gives 12, and anything under 60 s gives 0. Starting from
        // minute 30, a 720 s target scrolls from 30 to 42.
        int targetMinute = target >= 60 ? target / 60 : 0;
        minuteView.scrollNumber(minute, minute + targetMinute, animatorListener);
    }

    public static int getRemainingTime(DXScrollTimeView view) {
        return view.targetSeconds;
    }

    public static int getHour(DXScrollTimeView view) {
        return view.hour;
    }

    /**
     * Returns the value it stored.
     */
    public static int setHour(DXScrollTimeView view, int hour) {
        view.hour = hour;
        return hour;
    }

    public static ScrollNumberView getHourView(DXScrollTimeView view) {
        return view.hourView;
    }

    public void setTime(int seconds) {
        currentSeconds = seconds;
        // Leftover seconds are dropped: 5430 s gives hour 1, then 1830 s gives minute 30, and the
        // last 30 s are not shown; negative input shows 0 and 0.
        int hour = seconds >= 3600 ? seconds / 3600 : 0;
        if (seconds >= 3600) {
            seconds -= (hour * 3600);
        }

        int minute = seconds >= 60 ? seconds / 60 : 0;
        hourView.setNumber(hour);
        minuteView.setNumber(minute);

        this.hour = hour;
        this.minute = minute;
    }

}
