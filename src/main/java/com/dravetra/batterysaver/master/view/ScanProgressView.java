/*
 * Draws a full ring in one colour as the track and, over it, an arc for progress out of max,
 * starting at the top. setProgress also tells the listener each value and whether max has been
 * reached, so one call drives both the drawing and the caller's reaction to completion.
 */
package com.dravetra.batterysaver.master.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dravetra.batterysaver.master.R;

import unnamed.DimensionUtils;
import unnamed.ScanProgressListener;

/**
 * ScanProgressView draws the progress as an arc around a circle, with the percent in the middle.
 */
public class ScanProgressView extends View {

    private int max = 100;
    private int progress;
    private Paint paint;
    private Paint textPaint;
    private RectF arcRect = new RectF();
    private ScanProgressListener listener;

    public ScanProgressView(Context context) {
        this(context, null);
    }

    public ScanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DimensionUtils.dpToPx(context, 6));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DimensionUtils.dpToPx(context, 40));
        textPaint.setColor(ContextCompat.getColor(context, R.color.cool_down_progress_text_color));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Capped at max, so the arc never passes a full turn and the done flag is set whenever max
        // or more is asked for.
        this.progress = Math.min(progress, max);
        invalidate();
        if (listener != null) {
            listener.onProgress(this, this.progress, this.progress == max);
        }
    }

    public void setScanProgressListener(ScanProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits a centred square of the smaller side, inset by one stroke width. The
        // stroke straddles the path, so half the inset keeps it inside the view.
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        arcRect.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.cool_down_center_line_color));
        canvas.drawArc(arcRect, 0, 360, false, paint);
        // The progress arc sweeps 360 × progress / max degrees: 45 of 100 gives 162.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.cool_down_scan_circle_color));
        // Starts at 12 o'clock and runs clockwise.
        canvas.drawArc(arcRect, -90, 360f * progress / max, false, paint);
        // Shows the raw progress with a percent sign, which is a true percent only while max is
        // 100. Subtracting half of ascent plus descent centres the glyphs vertically.
        canvas.drawText(progress + "%", getWidth() / 2f,
                getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
