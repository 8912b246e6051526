/*
 * Draws a circular or partial-arc gauge: a background arc in the stroke color, then a
 * gradient-painted arc that shows a numeric value. The constructor reads sizes, colors, angles and
 * the value range from XML attributes and works out degrees per unit. initPaint prepares the
 * shared Paint and resets the value to the minimum. setValue turns a value into currentAngle, and
 * onDraw recomputes the square arc bounds from the current size and padding on every pass. Both
 * arcs use one Paint, so onDraw resets its color and shader before each arc.
 */
package com.dravetra.batterysaver.master.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dravetra.batterysaver.master.R;
import unnamed.ResourceHelper;

public class CircleCheckView extends View {

    private RectF arcBounds;
    private Paint paint;
    private int strokeColor;
    private int gradientStartColor;
    private int gradientEndColor;
    private float strokeWidth;
    private String strokeCap ;
    private int value;
    private int startAngle;
    private int sweepAngle;
    private int minValue;
    private int maxValue;
    private double degreesPerUnit;
    private int currentAngle;
    private float arcLeft;
    private float arcTop;
    private float arcRight;
    private float arcBottom;
    /**
     * Read from the arcColor attribute with default 0; when positive, onDraw draws only a segment
     * of this many degrees near currentAngle instead of a filled arc from startAngle.
     */
    private int markerSweep;


    public CircleCheckView(Context context) {
        this(context, null);
    }

    public CircleCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CircleCheckView, 0, 0);
        strokeWidth = styledAttrs.getDimension(R.styleable.CircleCheckView_strokeWidth, 10.0f);
        strokeColor = styledAttrs.getColor(R.styleable.CircleCheckView_strokeColor, ResourceHelper.getColor(context, android.R.color.darker_gray));
        strokeCap = styledAttrs.getString(R.styleable.CircleCheckView_strokeCap);
        startAngle = styledAttrs.getInt(R.styleable.CircleCheckView_startDegree, 0);
        sweepAngle = styledAttrs.getInt(R.styleable.CircleCheckView_sweepAngle, 360);
        minValue = styledAttrs.getInt(R.styleable.CircleCheckView_startValue, 0);
        maxValue = styledAttrs.getInt(R.styleable.CircleCheckView_maxValue, 1000);
        markerSweep = styledAttrs.getColor(R.styleable.CircleCheckView_arcColor, 0);
        gradientStartColor =styledAttrs.getColor(R.styleable.CircleCheckView_startColor, ResourceHelper.getColor(context, android.R.color.white));
        gradientEndColor =styledAttrs.getColor(R.styleable.CircleCheckView_endColor, ResourceHelper.getColor(context, android.R.color.white));

        // Degrees of arc per value unit, from the absolute sweep over the value range; with the
        // defaults, 360 / (1000 - 0) gives 0.36.
        degreesPerUnit = ((double) Math.abs(sweepAngle) / (maxValue - minValue));
        styledAttrs.recycle();

        initPaint();

    }


    private void initPaint() {
        //set up the paint for the circle
        paint = new Paint();
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);

        // A missing or empty cap attribute gives BUTT; a string other than BUTT or ROUND leaves
        // the cap the Paint already has.
        if (TextUtils.isEmpty(strokeCap)) {
            paint.setStrokeCap(Paint.Cap.BUTT);
        } else {
            if (strokeCap.equals("BUTT")) {
                paint.setStrokeCap(Paint.Cap.BUTT);
            } else if (strokeCap.equals("ROUND")) {
                paint.setStrokeCap(Paint.Cap.ROUND);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setShadowLayer(3, 0, 4, Color.BLACK);

        //setup the arc rect
        arcBounds = new RectF();
        // The value starts at minValue and the angle at startAngle, so onDraw draws no progress
        // arc until setValue moves away from the minimum.
        value = minValue;
        //default angle is the start angle
        currentAngle = startAngle;
    }


    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r;

        //padding applied here
        float paddingLeft = getPaddingLeft();
        float paddingTop = getPaddingTop();
        float arcWidth = getWidth() - (getPaddingRight() + paddingLeft);
        float arcHeight = getHeight() - (getPaddingBottom() + paddingTop);
        // r is half the shorter side. The bounds are a square of side 2r, centred in the content.
        // For example, 200x100 content gives left=paddingLeft+50, top=paddingTop,
        // right=paddingLeft+150, bottom=paddingTop+100.
        if (arcWidth < arcHeight) {
            r = arcWidth / 2;
        } else {
            r = arcHeight / 2;
        }

        arcLeft = ((arcWidth / 2) - r) + paddingLeft;
        arcTop = ((arcHeight / 2) - r) + paddingTop;
        arcRight = arcLeft + 2 * r;
        arcBottom = arcTop + 2 * r;
        arcBounds.set(arcLeft, arcTop, arcRight, arcBottom);

        // The shared Paint still holds the gradient shader from the previous pass, so it is
        // cleared before the background arc is drawn.
        paint.setColor(strokeColor);
        paint.setShader(null);
        //initial draw of full arc
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        paint.setColor(gradientEndColor);
        // The gradient runs vertically over the whole view height, not just the arc bounds, and
        // mirrors beyond that range.
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(),
                gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR));
        if (markerSweep > 0) {
            // Centre the segment on currentAngle unless that would start it before startAngle;
            // with markerSweep 20 and startAngle 0, currentAngle 100 draws 90 to 110, while
            // currentAngle 5 draws 5 to 25.
            if (currentAngle > startAngle + markerSweep / 2) {
                canvas.drawArc(arcBounds, currentAngle - markerSweep / 2, markerSweep, false, paint);
            } else {
                canvas.drawArc(arcBounds, currentAngle, markerSweep, false, paint);
            }
        } else if(value!=minValue){
            canvas.drawArc(arcBounds, startAngle, currentAngle - startAngle, false, paint);
        }
    }

    public void setPointColor(Integer color) {
        // Setting both gradient ends to one color makes the progress arc a single solid color.
        gradientEndColor = color;
        gradientStartColor = color;
        invalidate();
    }


    public void setValue(int newValue) {
        value = newValue;
        // The angle is truncated to whole degrees and the value is not clamped to the range; with
        // startAngle 270, range 0 to 1000 and sweep 360, setValue(500) gives 270 + 500 * 0.36 =
        // 450.
        currentAngle = (int) (startAngle + (newValue - minValue) * degreesPerUnit);
        invalidate();
    }
}
