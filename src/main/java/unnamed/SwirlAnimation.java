/*
 * Animation that moves its target along a spiral and fades it out. It sets the matrix from a
 * camera pushed along z by up to 200, rotates by 360 times the time, then translates to a point
 * 500/angle from the centre, so the target spirals inward.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SwirlAnimation extends Animation {
	private float phase;
	private Camera camera = new Camera();
	private int centerX;
	private int centerY;

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		// rad
		float angle = (float)(Math.PI * 2 * interpolatedTime);
		// rotation
		float rotation = 360 * interpolatedTime;
		float x, y;
		Matrix matrix = t.getMatrix();
		double dx = angle * Math.cos(phase + angle);
		double dy = angle * Math.sin(phase + angle);

		// At time 0 the angle is 0 and 500/angle has no finite value, so the point goes to -10000
		// instead.
		x = dx == 0 ? -10000f : (float)(500f / angle * Math.cos(phase + angle)) + centerX;
		y = dy == 0 ? -10000f : (float)(500f / angle * Math.sin(phase + angle)) + centerY;

		camera.save();
		camera.translate(0, 0, (float)(200 * Math.sin(interpolatedTime * Math.PI / 2)));
		camera.getMatrix(matrix);
		camera.restore();

		matrix.postRotate(rotation);
		matrix.postTranslate(x, y);

		t.setAlpha(1.0f - interpolatedTime);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}

}
