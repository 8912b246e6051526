/*
 * Draws an animated scan over a circle: a filled disc, a thin ring, a progress arc with a dot, and
 * a horizontal line that sweeps up and down with images switching at it. onSizeChanged derives the
 * geometry from the view size. startScanAnimation drives a value from 0 to 1 through
 * CoolDownAnimatorUpdateListener into updateAngle, which sets the arc angle and the line position,
 * and onDraw paints all layers from those fields. The paints, colours, rectangles and most
 * geometry are static fields written through this, so every instance shares them and the latest
 * setup or layout overwrites them for all. The board images are decoded on first use and kept per
 * instance.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dravetra.batterysaver.master.R;

public class CoolDownView extends View
{
    /**
     * SRC_IN keeps the gradient only where pixels already exist, so the glow is clipped to the
     * disc drawn beneath it.
     */
    private static final PorterDuffXfermode srcInMode;
    private static Paint paint;
    private static Paint scanPaint;
    private static RectF boardRect;
    private static int indicatorRadius;
    private static float lineWidth;
    private static float strokeWidth;
    private static float thinLineWidth;
    private static int centerBgColor;
    private static int centerLineColor;
    private static int scanCircleColor;
    private static float radius;
    private static float diameter;
    private static float left;
    private static float top;
    private static float right;
    private static float bottom;
    private static float circuitHeight;
    private static float scanRayHeight;
    private static float thermometerHeight;
    private static float thermoLeft;
    private static float thermoTop;
    private static float thermoRight;
    private static float thermoBottom;
    private static RectF thermoRect = new RectF();
    private static RectF arcRect;
    /**
     * Last animated value, written by CoolDownAnimatorUpdateListener. Because it is static, every
     * instance shares it.
     */
    static float progress;
    /**
     * Scratch rectangles that each draw step sets just before its drawBitmap call, so no step may
     * rely on values left by another.
     */
    private static Rect srcRect = new Rect();
    private static RectF dstRect = new RectF();
    private LinearGradient scanGradient;
    private Bitmap cpuBoardBitmap;
    private Bitmap thermometerBitmap;
    private Bitmap circuitBoardBitmap;
    private float centerX;
    private float centerY;
    private float indicatorX;
    private float indicatorY;
    /**
     * Arc length in degrees, equal to 360 times the animated fraction.
     */
    private float sweepAngle;
    private float rayLeft;
    /**
     * y of the scan line, with rayLineY kept equal to it so the line is horizontal. Only
     * updateAngle sets it, and outside its phases it keeps its last value.
     */
    private float rayY;
    private float rayRight;
    private float rayLineY;
    private float halfStrokeWidth;
    private float edgeOffset;
    private Matrix shaderMatrix;
    private boolean scanRayEnabled;
    private Context context;

    /**
     * Only paints, colours and empty rectangles are prepared here. All geometry stays zero until
     * onSizeChanged calls computeGeometry.
     */
    public CoolDownView(final Context context, final AttributeSet set) {
        super(context, set);
        this.shaderMatrix = new Matrix();
        this.initPaints(context);
    }

    /**
     * Example: a 400 × 300 view where 6 dp is 12 px gives centre (200, 150) and radius 150 − 12 =
     * 138. The circle then spans x 62 to 338 and y 12 to 288.
     */
    private void computeGeometry(final int width, final int height) {
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        // The radius comes from the height alone, leaving a 6 dp margin above and below.
        this.radius = this.centerY - DimensionUtils.dpToPx(this.context, 6.0f);
        this.diameter = 2.0f * CoolDownView.radius;
        this.left = this.centerX - CoolDownView.radius;
        this.top = this.centerY - CoolDownView.radius;
        this.right = this.centerX + CoolDownView.radius;
        this.bottom = this.centerY + CoolDownView.radius;
        // The circuit band is one third of the radius tall and the glow is two thirds of that.
        // With r = 138 these are 46 and about 30.7.
        this.circuitHeight = CoolDownView.radius / 3.0f;
        this.scanRayHeight = CoolDownView.circuitHeight / 1.5f;
        // This is half the side of the square image box, about 0.48 of the radius. With r = 138
        // the half side is about 66.3, so the box centred on the circle is about 132.6 wide.
        final float thermometerHeight = 0.48039216f * CoolDownView.radius;
        this.thermometerHeight = 2.0f * thermometerHeight;
        this.thermoLeft = this.centerX - thermometerHeight;
        this.thermoTop = this.centerY - thermometerHeight;
        this.thermoRight = this.centerX + thermometerHeight;
        this.thermoBottom = this.centerY + thermometerHeight;
        CoolDownView.indicatorRadius = DimensionUtils.dpToPx(this.context, 6.0f);
        this.strokeWidth = DimensionUtils.dpToPx(this.context, 6.0f);
        this.thinLineWidth = DimensionUtils.dpToPx(this.context, 1.0f);
        CoolDownView.lineWidth = this.thinLineWidth;
        this.halfStrokeWidth = this.strokeWidth / 2.0f;
        this.edgeOffset = this.halfStrokeWidth;
        CoolDownView.boardRect.set(this.left, this.top, this.right, this.bottom);
        CoolDownView.arcRect.set(this.left, this.top, this.right, this.bottom);
        CoolDownView.thermoRect.set(this.thermoLeft, this.thermoTop, this.thermoRight, this.thermoBottom);
        // The gradient covers scanRayHeight rows starting at y = diameter. getScanRay translates
        // it by rayY − bottom, which moves its start to rayY − top, the line's row inside the scan
        // bitmap, because bottom − top equals diameter.
        this.scanGradient = new LinearGradient(0.0f, CoolDownView.diameter, 0.0f, CoolDownView.diameter + this.scanRayHeight, CoolDownView.scanCircleColor, ContextCompat.getColor(this.getContext(), R.color.cpu_scan_ray_translate_white), Shader.TileMode.MIRROR);
    }

    /**
     * Runs once from the constructor. It replaces the shared static paints and rectangles, so
     * creating another view resets them for existing views too.
     */
    private void initPaints(final Context context) {
        this.context = context;
        (CoolDownView.paint = new Paint()).setAntiAlias(true);
        CoolDownView.centerBgColor = ContextCompat.getColor(this.getContext(), R.color.cool_down_center_background_color);
        CoolDownView.centerLineColor = ContextCompat.getColor(this.getContext(), R.color.cool_down_center_line_color);
        CoolDownView.scanCircleColor = ContextCompat.getColor(this.getContext(), R.color.cool_down_scan_circle_color);
        (CoolDownView.scanPaint = new Paint()).setAntiAlias(true);
        // Only its alpha matters, because it serves as the SRC_IN mask in getScanRay.
        CoolDownView.scanPaint.setColor(Color.WHITE);
        this.scanRayEnabled = true;
        // setLayerType exists from API 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        CoolDownView.boardRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        CoolDownView.arcRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        CoolDownView.thermoRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        // A placeholder, so that scanGradient is not null before computeGeometry replaces it.
        this.scanGradient = new LinearGradient(0.0f, 0.0f, 0.0f, 0.0f, CoolDownView.scanCircleColor, 0, Shader.TileMode.MIRROR);
    }

    private void drawCenterCircle(final Canvas canvas) {
        CoolDownView.paint.setColor(CoolDownView.centerBgColor);
        // This needs the shared paint in FILL style. drawCenterArc switches it to STROKE, and
        // drawProgressArc switches it back at the end of the previous frame.
        canvas.drawCircle(this.centerX, this.centerY, CoolDownView.radius, CoolDownView.paint);
    }

    /**
     * Places the progress indicator for the given fraction of a full turn and moves the
     * horizontal scan line across the circle in several phases.
     */
    void updateAngle(final float fraction) {
        // As a fraction of a turn, 0.25 gives 90°. The dot moves clockwise from 12 o'clock;
        // at 90° it sits at (centerX + radius, centerY).
        this.sweepAngle = 360.0f * fraction;
        final double radians = Math.toRadians(this.sweepAngle);
        this.indicatorX = (float)(this.centerX + Math.sin(radians) * CoolDownView.radius);
        this.indicatorY = (float)(this.centerY - Math.cos(radians) * CoolDownView.radius);
        // First phase, 0° to 60°: θ runs from 0° to 180°, so rayY = centerY + r·cos θ climbs from
        // the bottom edge to the top edge. halfChord = r·sin θ is the disc's half width at that
        // height. Example: at 30°, θ = 90° and the line crosses the centre at full width.
        if (this.sweepAngle >= 0.0f && this.sweepAngle <= 60.0f) {
            final double theta = Math.toRadians(this.sweepAngle / 60.0f * 180.0f);
            final float halfChord = (float)Math.sin(theta) * CoolDownView.radius;
            final float offset = (float)Math.cos(theta) * CoolDownView.radius;
            // Insetting both ends by half the stroke width keeps the line inside the ring. The
            // other phases do the same.
            this.rayLeft = this.centerX - halfChord + this.halfStrokeWidth;
            this.rayRight = this.centerX + halfChord - this.halfStrokeWidth;
            this.rayLineY = (this.rayY = this.centerY + offset);
        }
        else if (this.sweepAngle >= 75.0f && this.sweepAngle <= 165.0f) {
            // Between 60° and 75° no branch matches, so the line waits at the top. Here θ goes
            // from 0° to 180° over 90°, and centerY − r·cos θ brings the line back down to the
            // bottom. Example: at 120°, θ = 90° and the line is at the centre.
            final double theta = Math.toRadians((this.sweepAngle - 75.0f) / 90.0f * 180.0f);
            final float halfChord = (float)Math.sin(theta) * CoolDownView.radius;
            final float offset = (float)Math.cos(theta) * CoolDownView.radius;
            this.rayLeft = this.centerX - halfChord + this.halfStrokeWidth;
            this.rayRight = this.centerX + halfChord - this.halfStrokeWidth;
            this.rayLineY = (this.rayY = this.centerY - offset);
        }
        else if (this.sweepAngle >= 195.0f && this.sweepAngle <= 300.0f) {
            // After a pause at the bottom from 165° to 195°, θ covers only 0° to 45° over 105°.
            // The line therefore rises slowly, from the bottom edge to r·cos 45°, about 0.71 r
            // below the centre.
            final double theta = Math.toRadians((this.sweepAngle - 195.0f) / 105.0f * 45.0f);
            final float halfChord = (float)Math.sin(theta) * CoolDownView.radius;
            final float offset = (float)Math.cos(theta) * CoolDownView.radius;
            this.rayLeft = this.centerX - halfChord + this.halfStrokeWidth;
            this.rayRight = this.centerX + halfChord - this.halfStrokeWidth;
            this.rayLineY = (this.rayY = this.centerY + offset);
        }
        else if (this.sweepAngle > 300.0f && this.sweepAngle <= 355.0f) {
            // θ continues from 45° to 180° over 300° to 355°, carrying the line on to the top
            // edge. Past 355° no branch matches, so the line stays there.
            final double theta = Math.toRadians((this.sweepAngle - 300.0f) / 55.0f * 135.0f + 45.0f);
            final float halfChord = (float)Math.sin(theta) * CoolDownView.radius;
            final float offset = (float)Math.cos(theta) * CoolDownView.radius;
            this.rayLeft = this.centerX - halfChord + this.halfStrokeWidth;
            this.rayRight = this.centerX + halfChord - this.halfStrokeWidth;
            this.rayLineY = (this.rayY = this.centerY + offset);
        }
    }

    private void drawCenterArc(final Canvas canvas) {
        CoolDownView.paint.setColor(CoolDownView.centerLineColor);
        CoolDownView.paint.setStyle(Paint.Style.STROKE);
        CoolDownView.paint.setStrokeCap(Paint.Cap.ROUND);
        CoolDownView.paint.setStrokeJoin(Paint.Join.ROUND);
        CoolDownView.paint.setStrokeWidth(this.strokeWidth / 2.0f);
        // A full 360° arc at half the stroke width draws the background ring that the progress arc
        // later covers.
        canvas.drawArc(CoolDownView.arcRect, 0.0f, 360.0f, false, CoolDownView.paint);
    }

    private void drawProgressArc(final Canvas canvas) {
        CoolDownView.paint.setColor(CoolDownView.scanCircleColor);
        CoolDownView.paint.setStrokeWidth(this.strokeWidth);
        canvas.save();
        // Canvas arcs start at 3 o'clock. Rotating by −90° around the centre starts the arc at 12
        // o'clock, where the dot from updateAngle also starts.
        canvas.rotate(-90.0f, this.centerX, this.centerY);
        canvas.drawArc(CoolDownView.arcRect, 0.0f, this.sweepAngle, false, CoolDownView.paint);
        canvas.restore();
        // Switching back to FILL draws the dot solid and leaves the shared paint ready for the
        // next frame's drawCenterCircle.
        CoolDownView.paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.indicatorX, this.indicatorY, CoolDownView.indicatorRadius, CoolDownView.paint);
    }

    private void drawScanLayers(final Canvas canvas) {
        // The order sets the stacking: the line and glow first, then the box images, then the
        // circuit band on top.
        this.drawScanRay(canvas);
        this.drawBoards(canvas);
        this.drawCircuitBoard(canvas);
    }

    private void drawScanRay(final Canvas canvas) {
        CoolDownView.paint.setStrokeWidth(this.thinLineWidth);
        // The line is drawn in the shared paint's current colour, scanCircleColor, set by
        // drawProgressArc. It is skipped while within half a stroke of the bottom edge, such as at
        // the start and during the pause between 165° and 195°.
        if (Math.abs(this.rayY - CoolDownView.bottom) > this.edgeOffset) {
            canvas.drawLine(this.rayLeft, this.rayY, this.rayRight, this.rayLineY, CoolDownView.paint);
        }
        if (this.scanRayEnabled) {
            final float rayOffset = this.rayY - CoolDownView.top;
            float glowBottom;
            // Clamps the glow so it stops at the circle's bottom edge.
            if (this.rayY + this.scanRayHeight > CoolDownView.bottom) {
                glowBottom = CoolDownView.bottom;
            }
            else {
                glowBottom = this.rayY + CoolDownView.scanRayHeight;
            }
            // Only draw the glow while the line is fully inside the circle
            if (this.rayY - CoolDownView.lineWidth > CoolDownView.top && this.rayY + CoolDownView.lineWidth + this.strokeWidth < CoolDownView.bottom) {
                this.srcRect.set(0, (int)(rayOffset + CoolDownView.lineWidth), (int)CoolDownView.diameter, (int)(CoolDownView.scanRayHeight + rayOffset - CoolDownView.lineWidth));
                this.dstRect.set(CoolDownView.left, this.rayY, CoolDownView.right, glowBottom);
                canvas.drawBitmap(this.getScanRay(), this.srcRect, this.dstRect, null);
            }
        }
    }

    private void drawBoards(final Canvas canvas) {
        final Bitmap cpuBoard = this.getCpuBoard();
        final Bitmap thermometer = this.getThermometer();
        // If either image fails to decode, this step draws nothing.
        if (cpuBoard == null || thermometer == null) {
            return;
        }
        // Three cases by the line's y. Below the box, the CPU board shows whole. Above the box,
        // the thermometer shows whole. Inside the box, the two images are split at the line.
        if (this.rayY < CoolDownView.thermoBottom) {
            if (this.rayY < CoolDownView.thermoBottom && this.rayY > CoolDownView.thermoTop) {
                // Above the line the CPU board is shown, below it the thermometer
                final int width = cpuBoard.getWidth();
                final int height = cpuBoard.getHeight();
                final int splitRow = (int)((this.rayY - CoolDownView.thermoTop) / CoolDownView.thermometerHeight * height);
                this.srcRect.set(0, 0, width, splitRow);
                this.dstRect.set(CoolDownView.thermoLeft, CoolDownView.thermoTop, CoolDownView.thermoRight, this.rayY);
                canvas.drawBitmap(cpuBoard, this.srcRect, this.dstRect, null);
                this.srcRect.set(0, splitRow, width, height);
                this.dstRect.set(CoolDownView.thermoLeft, this.rayY, CoolDownView.thermoRight, CoolDownView.thermoBottom);
                canvas.drawBitmap(thermometer, this.srcRect, this.dstRect, null);
            }
            else {
                canvas.drawBitmap(thermometer, null, CoolDownView.thermoRect, null);
            }
        }
        else {
            canvas.drawBitmap(cpuBoard, null, CoolDownView.thermoRect, null);
        }
    }

    private void drawCircuitBoard(final Canvas canvas) {
        final Bitmap circuitBoard = this.getCircuitBoard();
        if (circuitBoard == null) {
            return;
        }
        final int width = circuitBoard.getWidth();
        final int height = circuitBoard.getHeight();
        final int bandTop = (int)((this.rayY - CoolDownView.top) / CoolDownView.diameter * height);
        final int bandRows = (int)(CoolDownView.circuitHeight / CoolDownView.diameter * height);
        float bandBottom;
        // Within one stroke width of the top, the destination gets zero height, so the bright band
        // is not drawn.
        if (this.rayY > CoolDownView.top + this.strokeWidth) {
            if (this.rayY + CoolDownView.circuitHeight > CoolDownView.bottom) {
                bandBottom = CoolDownView.bottom;
            }
            else {
                bandBottom = this.rayY + CoolDownView.circuitHeight;
            }
        }
        else {
            bandBottom = this.rayY;
        }
        this.srcRect.set(0, bandTop, width, bandTop + bandRows);
        this.dstRect.set(CoolDownView.left, this.rayY, CoolDownView.right, bandBottom);
        // Alpha 51 of 255, or 20%, dims the full board drawn first. The band is then drawn over it
        // at full opacity, so the strip below the line stands out.
        CoolDownView.paint.setARGB(51, 255, 255, 255);
        canvas.drawBitmap(circuitBoard, null, CoolDownView.boardRect, CoolDownView.paint);
        canvas.drawBitmap(circuitBoard, this.srcRect, this.dstRect, null);
    }

    private Bitmap getCircuitBoard() {
        // A null decode result is not cached, so decoding is tried again on the next draw.
        if (this.circuitBoardBitmap == null) {
            this.circuitBoardBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_cool_down_circuit_board);
        }
        return this.circuitBoardBitmap;
    }

    private Bitmap getCpuBoard() {
        if (this.cpuBoardBitmap == null) {
            this.cpuBoardBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_cool_down_cpuboard);
        }
        return this.cpuBoardBitmap;
    }

    private Bitmap getScanRay() {
        // Builds a bitmap one diameter square and draws a white disc on it. The gradient rectangle
        // is then drawn with SRC_IN, so the glow appears only inside the disc.
        final Bitmap bitmap = Bitmap.createBitmap((int)CoolDownView.diameter, (int)CoolDownView.diameter, Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(CoolDownView.radius, CoolDownView.radius, CoolDownView.radius, CoolDownView.scanPaint);
        this.shaderMatrix.setTranslate(0.0f, this.rayY - CoolDownView.bottom);
        this.scanGradient.setLocalMatrix(this.shaderMatrix);
        CoolDownView.scanPaint.setXfermode(CoolDownView.srcInMode);
        CoolDownView.scanPaint.setShader(this.scanGradient);
        canvas.drawRect(0.0f, this.rayY - CoolDownView.top, CoolDownView.diameter, this.rayY - CoolDownView.top + CoolDownView.scanRayHeight, CoolDownView.scanPaint);
        // Removing the transfer mode stops later draws with scanPaint from using SRC_IN.
        CoolDownView.scanPaint.setXfermode(null);
        return bitmap;
    }

    private Bitmap getThermometer() {
        if (this.thermometerBitmap == null) {
            this.thermometerBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_cool_down_thermometer);
        }
        return this.thermometerBitmap;
    }

    public void startScanAnimation(final AnimatorListenerAdapter listener) {
        // Animates from 0 to 1 over 4 s after a 600 ms delay. Each frame goes through
        // CoolDownAnimatorUpdateListener to updateAngle and a redraw, and the caller's listener is
        // attached through ListenerForwarder.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(4000L);
        valueAnimator.setStartDelay(600L);
        valueAnimator.setInterpolator(new BezierInterpolator(this, 0.58f, 0.8f, 0.74f, 0.8f));
        valueAnimator.addUpdateListener(new CoolDownAnimatorUpdateListener(this));
        valueAnimator.addListener(new ListenerForwarder(this, listener));
        valueAnimator.start();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Drawn back to front. The order also matters for the shared paint, since each step leaves
        // its colour, style or width for the next.
        this.drawCenterCircle(canvas);
        this.drawCenterArc(canvas);
        this.drawProgressArc(canvas);
        this.drawScanLayers(canvas);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.computeGeometry(w, h);
        // A tiny non-zero fraction, 0.0036°, puts the dot at 12 o'clock and the line at the bottom
        // edge before the animation starts.
        this.updateAngle(0.00001f);
    }

    static {
        srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }
}
