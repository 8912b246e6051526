/*
 * Fills the whole layer with a radial gradient that runs from the inner colour at its centre to
 * the outer colour. Each size change rebuilds the gradient, centred at half the width and 800/1920
 * of the height, with a radius of half the height. CLAMP keeps the outer colour beyond that
 * radius.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public class GradientBackgroundLayer extends Layer {
	private final ShapeDrawable drawable = new ShapeDrawable(new RectShape());
	private int[] colors;

	public GradientBackgroundLayer(AnimHost host, int outer, int inner) {
		super(host);
		colors = new int[2];
		colors[0] = inner;
		colors[1] = outer;
	}

	@Override
	protected void onSizeChanged(int w, int h) {
		super.onSizeChanged(w, h);
		drawable.setBounds(0, 0, w, h);
		Shader shader = new RadialGradient(w / 2, ScaleUtils.scaleByHeight(800, h), h / 2, colors, null,
			Shader.TileMode.CLAMP);
		drawable.getPaint().setShader(shader);
	}

	@Override
	public void onDraw(Canvas canvas, int w, int h, long t, long d) {
		drawable.draw(canvas);
	}

}
