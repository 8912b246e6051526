/*
 * Draws a drawable through the transformation of an AnimationSet, clipped to its bounds and with
 * the set's alpha, once the set has started. The layer hides itself when its SwirlAnimation ends.
 * isFinished turns true once the layer is hidden or either animation has ended, which lets
 * MainLayerGroup schedule its removal.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public class DrawableAnimLayer extends RectLayer {
	private AnimationSet animationSet = new AnimationSet(true);
	private Drawable drawable;
	private Transformation transformation = new Transformation();
	private SwirlAnimation swirl = new SwirlAnimation();

	@Override
	protected void onDraw(Canvas canvas, int w, int h, long t, long d) {
		// update transformation
		animationSet.getTransformation(t, transformation);

		if (drawable != null && animationSet.hasStarted()) {
			drawable.setBounds((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom);
			// Scales the alpha from 0..1 to the drawable's 0..255 range.
			drawable.setAlpha((int)(transformation.getAlpha() * 255));

			canvas.save();
			canvas.concat(transformation.getMatrix());
			canvas.clipRect(bounds);
			drawable.draw(canvas);
			canvas.restore();
		}

		if (isVisible() && swirl.hasEnded()) {
			setVisible(false);
		}
	}

	@Override
	public boolean isFinished() {
		return !isVisible() || swirl.hasEnded() || animationSet.hasEnded();
	}

	protected DrawableAnimLayer() {
		super(null);
	}

}
