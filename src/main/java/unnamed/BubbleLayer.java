/*
 * Draws a translucent white oval that fills its bounds. randomize places a 4-pixel square at a
 * random point inside width by height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class BubbleLayer extends RectLayer {
	private final Paint paint;

	public BubbleLayer(AnimHost host) {
		super(host);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0x60FFFFFF);
	}

	@Override
	protected void onDraw(Canvas canvas, int w, int h, long t, long d) {
		canvas.save();
		canvas.clipRect(bounds);
		canvas.drawOval(bounds, paint);
		canvas.restore();

	}

	/**
	 * width and height must be positive, because Random.nextInt throws otherwise.
	 */
	public void randomize(Random random, int width, int height) {
		float x = random.nextInt(width);
		float y = random.nextInt(height);
		float size = random.nextInt(1) + 4;

		getBounds().set(x, y, x + size, y + size);
	}

}
