/*
 * Fills the view from the bottom up to a level set by setProgressValue, with one sine period
 * across the width as the surface; each setter redraws.
 */
package com.dravetra.batterysaver.master.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery fill drawn as a wave whose surface stands at the given percent of the view's height.
 */
public class BatteryView extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private int progress;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressValue(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Measured down from the top: 75 on a 400-pixel view puts the surface at y 100. Values
        // outside 0..100 are used as given.
        float level = h - h * progress / 100f;
        // A fortieth of the height, so 10 pixels on 400. The path is rebuilt on every draw and
        // sampled every 4 pixels.
        float amplitude = h / 40f;
        wavePath.reset();
        wavePath.moveTo(0, level);
        for (int x = 0; x <= w; x += 4) {
            wavePath.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / w));
        }
        // Running down the right edge, along the bottom and back closes the area under the wave so
        // it can be filled.
        wavePath.lineTo(w, h);
        wavePath.lineTo(0, h);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }
}
