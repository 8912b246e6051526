/*
 * Eases animation progress along a cubic Bezier curve fixed at (0,0) and (1,1), with the two
 * control points given to the constructor. getInterpolation steps the curve parameter t through
 * 1024 even steps until the curve's x reaches the input, then returns the curve's y at that same
 * t. The step reached is kept in index, so a rising run of inputs resumes the search rather than
 * restarting it.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Class - Interpolator based on bezier curve equation.
 */
public class BezierInterpolator implements Interpolator {
    final CoolDownView owner;

    private final PointF controlPoint1;
    private final PointF controlPoint2;
    private int index = 0;

    public BezierInterpolator(CoolDownView owner, float controlX1, float controlY1, float controlX2, float controlY2) {
        this.owner = owner;
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        controlPoint1.x = controlX1;
        controlPoint1.y = controlY1;
        controlPoint2.x = controlX2;
        controlPoint2.y = controlY2;
    }

    private double bezier(double t, double start, double control1, double control2, double end) {
        return start * Math.pow(1 - t, 3) + 3 * control1 * (1 - t) * (1 - t) * t
                + 3 * control2 * (1 - t) * t * t + end * Math.pow(t, 3);
    }

    @Override
    public float getInterpolation(float input) {
        double bezier = 1, x = input, y;
        // Search the curve parameter whose x value reaches the input, resuming from the last hit.
        for (int i = index, iteration = 1024; i < iteration; i++) {
            x = 1.0f * i / iteration;
            bezier = bezier(x, 0, controlPoint1.x, controlPoint2.x, 1);
            if (bezier >= input) {
                index = i;
                break;
            }
        }

        y = bezier(x, 0, controlPoint1.y, controlPoint2.y, 1);
        // Once y passes 0.999 it snaps to exactly 1 and index returns to 0, so the next run of
        // inputs searches again from t = 0.
        if (y > 0.999) {
            index = 0;
            y = 1;
        }

        return (float) y;
    }
}
