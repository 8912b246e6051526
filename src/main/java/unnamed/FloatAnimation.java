/*
 * Animation that only records range times the interpolated time in value. Callers read originX and
 * originY as a centre.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FloatAnimation extends Animation {

	public float value;
	public float originX;
	public float originY;
	public float range;

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		value = range * interpolatedTime;
	}

}
