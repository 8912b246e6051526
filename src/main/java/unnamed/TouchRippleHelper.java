/*
 * Draws a touch ripple for a view whose touch events go to onTouchEvent and whose canvas goes to
 * draw. A down touch records the point and computes per-draw steps for alpha, radius and circle
 * center. Each draw paints a tinted overlay and a growing circle, advances those values and
 * invalidates the view again, so the ripple runs frame by frame. Lifting the finger turns alpha
 * into a faster fade; when alpha drops to zero, drawing stops, and a pending click set by
 * markPendingClick is posted as a PerformClickRunnable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

public class TouchRippleHelper {
    final View view;
    private RectF bounds;
    private float cornerRadius;
    private int duration;
    private int expandDuration;
    private int fadeDuration;
    private final Paint paint;
    private float touchY;
    private float maxRadius, radius, deltaRadius;
    private float alpha, alphaStep, alphaLimit;
    private float centerX, targetX;
    /**
     * Shared by all helpers and read once from the default display on the first touch down.
     */
    private static int screenWidth = 0;
    private float deltaX;
    private int width, height;
    private boolean active;
    private boolean pendingClick;
    private boolean customDuration = false;
    private int maxDuration = 800;
    private Runnable invalidateTask;
    /**
     * Because this is static, the 200 ms filter in markPendingClick applies across all helpers,
     * not per view.
     */
    private static long lastTapTime;
    private int rippleColor = 0;
    private int circleColor = 0;
    private boolean enabled = true;

    public TouchRippleHelper(View view) {
        view.setClickable(true);
        this.view = view;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public static void triggerClick(TouchRippleHelper helper) {
        helper.performItemClick();
    }

    public static View getView(TouchRippleHelper helper) {
        return helper.view;
    }

    /**
     * Returns true when x,y, in the parent's coordinates, lies strictly inside a visible clickable
     * leaf child. Nested groups are searched with the coordinates shifted into each child's frame.
     */
    private boolean hitTestChildren(ViewGroup parent, float x, float y) {
        int childCount = parent.getChildCount();
        if (childCount <= 0)
            return false;

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE)
                continue;

            if (child instanceof ViewGroup) {
                if (x < child.getRight() && x > child.getLeft()
                        && y < child.getBottom() && y > child.getTop()) {
                    if (hitTestChildren((ViewGroup) child, x - child.getLeft(),
                            y - child.getTop()))
                        return true;
                }

            } else if (child.isClickable() && x < child.getRight()
                    && x > child.getLeft() && y < child.getBottom()
                    && y > child.getTop())
                return true;
        }

        return false;
    }

    private void onTouchDown(MotionEvent evt) {
        if (pendingClick)
            return;
        if (!view.isEnabled())
            return;

        // On a group, a touch on a clickable child is left to that child and no ripple starts.
        if (view instanceof ViewGroup) {
            if (hitTestChildren((ViewGroup) view, evt.getX(), evt.getY()))
                return;
        }

        active = true;
        touchY = evt.getY();

        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) view.getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            screenWidth = display.getWidth();
        }
        width = view.getWidth();
        height = view.getHeight();

        if (bounds == null) {
            bounds = new RectF(0, 0, width, height);
        }

        // Decide duration according to the view width.
        if (customDuration) {
            duration = maxDuration;
        } else {
            // The duration scales with the view's share of the screen width and has a floor of
            // 1000 ms. A 360-pixel view on a 1080-pixel screen computes 666, which is raised to
            // 1000; a full-width view gives 2000.
            duration = (int) (2000f * width / screenWidth);
            if (duration < 1000)
                duration = 1000;
        }
        fadeDuration = 300;
        expandDuration = 400;

        // Calculate max radius of the ripple.
        centerX = evt.getX();
        targetX = width >> 1;
        // The 20f factor makes each draw step cover 20 ms of the duration. A touch at x 100 on a
        // 400-wide view with duration 1000 gives deltaX (200-100)*20/1000 = 2, reaching the middle
        // after 50 draws.
        deltaX = (targetX - centerX) * 20f / duration;
        radius = 0;
        // The vertical leg is the distance to the farther of the top or bottom edge, and the
        // horizontal leg is half the width. A touch at y 300 in a 200-wide, 400-high view gives
        // sqrt(100²+300²)*1.5 ≈ 474.
        if (touchY >= height >> 1)
            maxRadius = (float) Math.sqrt(Math.pow(width >> 1, 2)
                    + Math.pow(touchY, 2)) * 1.5f;
        else
            maxRadius = (float) Math.sqrt(Math.pow((height - touchY), 2)
                    + Math.pow(width >> 1, 2)) * 1.5f;
        deltaRadius = (maxRadius - radius) * 20f / duration;

        // Alpha starts at 0 and rises up to 10%.
        alpha = 0;
        alphaLimit = 0.10f;
        // Alpha rises by 2/400 = 0.005 per draw up to the 0.10 limit, so full tint takes 20 draws.
        alphaStep = 2f / expandDuration;

        invalidateTask = new InvalidateRunnable(this);
        view.postDelayed(invalidateTask, 100);
    }

    private void onTouchMove(MotionEvent evt) {
        float x = evt.getX();
        float y = evt.getY();

        // If touch moves out of the view, skip drawing ripple.
        if (x < 0 || x > width || y < 0 || y > height) {
            // Leaving the view also drops any pending click and stops the delayed first redraw,
            // the same steps as cancelRipple.
            fadeOut();
            view.removeCallbacks(invalidateTask);
            invalidateTask = null;
            active = false;
            pendingClick = false;
        }
    }

    private void cancelRipple() {
        fadeOut();
        view.removeCallbacks(invalidateTask);
        invalidateTask = null;
        active = false;
        pendingClick = false;
    }

    private void onTouchUp() {
        fadeOut();
    }

    public void fadeOut() {
        // The fade is set up only once per ripple: after the first call alphaStep is negative, so
        // later calls do nothing. Alpha restarts at 0.1 even if the rise had not finished.
        if (active && alphaStep > 0) {
            alpha = 0.1f;
            alphaStep = -alphaStep;
            alphaLimit = 0;
            // The remaining motion speeds up by duration/fadeDuration, so at 1000 ms a deltaX of 2
            // becomes about 6.67 per draw.
            deltaX = deltaX * duration / fadeDuration;
            deltaRadius = deltaRadius * duration / fadeDuration;
        }
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
    }

    public void setRippleColor(int color) {
        this.rippleColor = color;
    }

    /**
     * Register callback to perform click when ripple has gone.
     */
    public final void markPendingClick() {
        // Calls within 200 ms of the last accepted tap on any helper are ignored.
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastTapTime) > 200) {
            lastTapTime = now;
            pendingClick = true;
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;

        // onTouchDown creates bounds only when none exist, so bounds set here are kept for
        // rounded-corner drawing.
        if (bounds == null)
            bounds = new RectF(0, 0, this.width, this.height);
        else
            bounds.set(0, 0, this.width, this.height);
    }

    public final void draw(Canvas canvas) {
        if (!active || !enabled)
            return;

        canvas.save();

        // Translate to actual location of the view.
        int dx = view.getScrollX();
        int dy = view.getScrollY();
        if (dx != 0 || dy != 0)
            canvas.translate(dx, dy);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(rippleColor);
        // Without a corner radius, the overlay uses the alpha ramp. The rounded branch draws with
        // rippleColor's own alpha instead.
        if (cornerRadius == 0) {
            paint.setAlpha((int) (255 * alpha));
            canvas.drawRect(0, 0, width, height, paint);
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }

        // Increase or decrease alpha channel.
        alpha += alphaStep;
        // While fading, once alpha drops below 0 it is pinned at 0 and active turns false, so
        // later draws return early. A pending click is posted once and then cleared.
        if (alphaStep < 0) {
            if (alpha < alphaLimit) {
                alpha = alphaLimit;
                active = false;

                if (pendingClick) {
                    view.post(new PerformClickRunnable(this));

                    pendingClick = false;
                }
            }
        } else {
            if (alpha > alphaLimit)
                alpha = alphaLimit;
        }

        if (cornerRadius == 0) {
            paint.setColor(circleColor);
            canvas.drawCircle(centerX, touchY, radius, paint);
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            // On an offscreen layer, the white rounded rect forms a mask and SRC_IN keeps only the
            // circle pixels inside it, clipping the ripple to the rounded corners.
            int saveCount = canvas.saveLayer(bounds, paint,
                    Canvas.ALL_SAVE_FLAG);

            // Punch out the shape of the image.
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

            // Then draw the shape of the ripple effect -- a circle in
            // this case.
            paint.setColor(circleColor);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawCircle(centerX, touchY, radius, paint);
            canvas.restoreToCount(saveCount);
        }

        // Move center x of the circle.
        centerX += deltaX;
        if (deltaX < 0) {
            if (centerX < targetX)
                centerX = targetX;
        } else {
            if (centerX > targetX)
                centerX = targetX;
        }

        // Expand the radius.
        radius += deltaRadius;
        if (radius > maxRadius)
            radius = maxRadius;

        canvas.restore();
        // Invalidating from draw schedules the next frame, and the loop ends only when active is
        // false.
        view.invalidate();
    }

    public final void onTouchEvent(MotionEvent event) {
        if (!enabled)
            return;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;

            case MotionEvent.ACTION_UP:
                onTouchUp();
                break;

            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;

            case MotionEvent.ACTION_CANCEL:
                cancelRipple();
                break;

            default:
                customDuration = false;
                break;
        }
    }

    /**
     * If the parent is an AdapterView, passes this view's position and item id to its item-click
     * listener; other parents get no call. A parent that is not a View makes the cast throw, and
     * the exception is only printed.
     */
    public void performItemClick() {
        try {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView<?>) {
                AdapterView<?> adapterView = (AdapterView<?>) parent;
                int position = adapterView.getPositionForView(view);
                AdapterView.OnItemClickListener onItemClickListener = adapterView
                        .getOnItemClickListener();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapterView, view, position,
                            adapterView.getItemIdAtPosition(position));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public final boolean isRippling() {
        return active;
    }
}
