/*
 * Draws a checkmark bitmap in the centre of the view and, once a radius set from outside reaches a
 * threshold, a stroked circle around it. startAnimation sets the ring alpha to zero, asks for a
 * redraw and starts a 700 ms overshoot animator. Each onDraw then posts another invalidate while
 * the animating flag is set, so frames keep coming until that flag is cleared. Icon size, circle
 * radius, alpha and the animating flag are private fields. Code outside the class writes them
 * through static setters, and the listeners given to the two animators are built with this view.
 */
package com.dravetra.batterysaver.master.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.dravetra.batterysaver.master.R;

import unnamed.CompleteMarkListener;
import unnamed.CompleteMarkColorListener;
import unnamed.CompleteMarkEndListener;
import unnamed.CompleteMarkNextStepListener;
import unnamed.CompleteMarkScaleListener;
import unnamed.DimensionUtils;

/**
 * CompleteMarkView its intro animation checkmark view for notice user, that now everything is ok
 */
public class CompleteMarkView extends View {

    // bitmap of done icon
    private Bitmap icon;
    /**
     * Filter set on the canvas in onDraw; it clears no paint flags and adds anti-aliasing to the
     * paints drawn through it.
     */
    private DrawFilter drawFilter;
    // boundaries of the icon bitmap
    private Rect iconBounds;
    // paint of circle
    private Paint paint;
    // alpha of paint
    private int paintAlpha;

    // overshoot animation
    private ValueAnimator overshootAnimator;
    // slow down circle color
    private ValueAnimator decelerateAnimator;

    // center of the boundaries
    private Point center;
    // half size of the icon
    private int iconSize;
    // maximal radius of the circle
    private int outerRadius;
    // stroke width of the paint
    private int strokeWidth;
    // the ring is drawn once the circle reaches this radius
    private int targetRadius;
    // circle current radius
    private int circleRadius;

    /**
     * Half of the view height, set in onSizeChanged and read through getHalfSize; it stays zero
     * until the view has been sized.
     */
    private int halfSize;
    // whether to keep invalidating
    private boolean animating;
    // whether the ring start listener was already notified
    private boolean ringStarted;

    /**
     * Called once, the first time a frame is drawn with circleRadius at or above targetRadius.
     */
    private CompleteMarkListener ringStartListener;
    /**
     * Never invoked inside this class; it is only stored and handed out by getAnimationListener.
     */
    private CompleteMarkListener animationListener;

    public CompleteMarkView(Context context) {
        super(context);
        init(context);
    }

    public CompleteMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CompleteMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CompleteMarkView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this, so the paint, animators and icon exist however the view is
     * created.
     */
    private void init(Context context) {
        // not animating
        animating = false;
        outerRadius = DimensionUtils.dpToPx(context, 100);
        // Zero dp gives a stroke width of zero, which Android paints as a one-pixel hairline
        // whatever the canvas scale.
        strokeWidth = DimensionUtils.dpToPx(context, 0);
        // 83 dp is the radius at which drawRing starts drawing. outerRadius is not used for
        // drawing here and is only exposed through getOuterRadius.
        targetRadius = DimensionUtils.dpToPx(context, 83);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#43A6FC"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // paintAlpha still holds its default of 0 here, so the ring starts fully transparent.
        // drawRing applies the field again on every frame, so later changes show up.
        paint.setAlpha(paintAlpha);

        // basically callback range - from 0 to 1, with time duration
        overshootAnimator = ObjectAnimator.ofFloat(0f, 1f);
        decelerateAnimator = ObjectAnimator.ofFloat(0f, 1f);
        // The overshoot interpolator passes 1 before settling back, so values taken from it
        // briefly go past their end value. The decelerate animator runs longer, at 1000 ms.
        overshootAnimator.setDuration(700);
        decelerateAnimator.setDuration(1000);
        overshootAnimator.setInterpolator(new OvershootInterpolator());
        decelerateAnimator.setInterpolator(new DecelerateInterpolator());
        // custom animator listener to update internal values
        overshootAnimator.addUpdateListener(new CompleteMarkScaleListener(this));
        decelerateAnimator.addUpdateListener(new CompleteMarkColorListener(this));
        // These lifecycle listeners get each animator's start and end events, separate from the
        // per-frame update listeners above.
        overshootAnimator.addListener(new CompleteMarkNextStepListener(this));
        decelerateAnimator.addListener(new CompleteMarkEndListener(this));

        // getContext() works here because the superclass constructor has already run.
        icon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_done);
        iconBounds = new Rect();
    }

    /**
     * Размер View
     * @param width new width
     * @param height new height
     */
    private void updateCenter(int width, int height) {
        // size always ends up equal to height, so halfSize comes from the height; a 300x200 view
        // gives halfSize 100 and center (150, 100).
        int size = width;
        if (size != height) {
            size = height;
        }

        halfSize = size / 2;
        center = new Point(width / 2, height / 2);
    }

    private void drawIcon(Canvas canvas) {
        // Nothing is drawn until onSizeChanged has set center. While iconSize is still 0 the
        // bounds shrink to a point and nothing is visible.
        if (iconBounds == null || icon == null || center == null) return;
        // iconSize is a half-width: center (150, 100) with iconSize 40 gives bounds (110, 60) to
        // (190, 140). The null source rectangle scales the whole bitmap into those bounds.
        iconBounds.set(
                center.x - iconSize, center.y - iconSize,
                center.x + iconSize, center.y + iconSize);
        canvas.drawBitmap(icon, null, iconBounds, null);
    }

    private void drawRing(Canvas canvas) {
        // Nothing is drawn until circleRadius reaches targetRadius, so a radius growing from 0
        // shows only the icon at first.
        if (circleRadius < targetRadius || center == null) {
            return;
        }
        // No code in this class clears ringStarted, startAnimation included, so the listener fires
        // at most once per view instance.
        if(!ringStarted) {
            ringStarted = true;
            // notify listener
            if(ringStartListener != null) ringStartListener.onAnimationFinished();
        }
        paint.setAlpha(paintAlpha);
        canvas.drawCircle(center.x, center.y, circleRadius, paint);
    }

    public void startAnimation() {
        // animating is set before postInvalidate so that the first onDraw schedules the next one.
        // circleRadius and iconSize keep their last values here.
        animating = true;
        // reset
        paintAlpha = 0;
        postInvalidate();
        overshootAnimator.start();
    }

    private void invalidateIfAnimating() {
        if(animating) {
            postInvalidate();
        }
    }
    // Override Draw on Canvas
    @Override
    protected void onDraw(Canvas canvas) {
        // The filter is set before the icon and the ring are drawn, so both get anti-aliasing.
        canvas.setDrawFilter(drawFilter);
        super.onDraw(canvas);
        drawIcon(canvas);
        drawRing(canvas);
        // Asking for another frame from inside onDraw keeps redrawing at display rate for as long
        // as animating stays true.
        invalidateIfAnimating();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // center and halfSize are computed again on every size change, the first layout included.
        updateCenter(w, h);
    }

    /**
     * Static accessors let outside code read or write private state. Each setter stores the value
     * and returns it, and the change is seen on the next onDraw.
     */
    public static int setCircleRadius(CompleteMarkView marker, int circleRadius) {
        marker.circleRadius = circleRadius;
        return marker.circleRadius;
    }

    public static int setIconSize(CompleteMarkView marker, int iconSize) {
        marker.iconSize = iconSize;
        return marker.iconSize;
    }

    public static boolean setAnimating(CompleteMarkView marker, boolean animating) {
        marker.animating = animating;
        return marker.animating;
    }

    public static int setPaintAlpha(CompleteMarkView marker, int paintAlpha) {
        marker.paintAlpha = paintAlpha;
        return marker.paintAlpha;
    }

    public static int getHalfSize(CompleteMarkView marker) {
        return marker.halfSize;
    }

    public static int getTargetRadius(CompleteMarkView marker) {
        return marker.targetRadius;
    }

    public void setAnimationListener(CompleteMarkListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setRingStartListener(CompleteMarkListener ringStartListener) {
        this.ringStartListener = ringStartListener;
    }

    public static ValueAnimator getDecelerateAnimator(CompleteMarkView marker) {
        return marker.decelerateAnimator;
    }

    public static int getOuterRadius(CompleteMarkView marker) {
        return marker.outerRadius;
    }

    public static CompleteMarkListener getAnimationListener(CompleteMarkView marker) {
        return marker.animationListener;
    }
}
