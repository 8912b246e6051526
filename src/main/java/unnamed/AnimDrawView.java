/*
 * Gives an AnimHost a plain view to draw into. For each frame, drawLayers first passes the view's
 * current size to the host's root layer group and then has the group draw at the given scene time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The only kind of view an AnimHost draws into: it draws the host's layers at its own size.
 */
public class AnimDrawView extends View {

	public AnimDrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Draws the host's layers at scene time t, d ms after the previous frame. A view with no size
	 * yet draws nothing.
	 */
	protected void drawLayers(Canvas canvas, AnimHost host, long t, long d) {
		int w = getWidth();
		int h = getHeight();
		if (w <= 0 || h <= 0)
			return;
		RootLayerGroup layers = host.getLayers();
		// The size is passed on every frame, before the draw, so the layers always see the view's
		// current size.
		layers.updateSize(w, h);
		layers.onDraw(canvas, w, h, t, d);
	}
}
