/*
 * Layer with float bounds. getBounds returns the rectangle itself, so callers edit it in place.
 * isFinished stays false unless a subclass overrides it.
 */
package unnamed;

import android.graphics.RectF;
import android.view.animation.Transformation;

public abstract class RectLayer extends Layer {
	protected final RectF bounds = new RectF();
	protected final Transformation transformation = new Transformation();
	protected float rotation;

	public RectLayer(AnimHost host) {
		super(host);
	}

	public boolean isFinished() {
		return false;
	}

	public RectF getBounds() {
		return bounds;
	}
}
