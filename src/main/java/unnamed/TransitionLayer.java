/*
 * Draws the main scene through a state machine. State 1 draws the scene as is. State 2 keeps
 * drawing while fading is set, until no explosions remain. During the 120 ms fade it draws the
 * scene plus a circle filled from a snapshot, with radius fadeAnimation.value. After the fade it
 * recycles the snapshot and draws nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.animation.DecelerateInterpolator;

public class TransitionLayer extends LayerGroup {
	private int state;
	private FloatAnimation fadeAnimation;
	private Paint paint;
	private Bitmap snapshot;
	private MainLayerGroup mainLayer;
	private final Canvas snapshotCanvas;
	private BitmapShader snapshotShader;
	private boolean fading;
	private boolean finished;

	public TransitionLayer(AnimHost host) {
		super(host);

		fading = false;
		finished = false;
		fadeAnimation = new FloatAnimation();

		snapshotCanvas = new Canvas();

		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);

		fadeAnimation.setDuration(120);
		fadeAnimation.setInterpolator(new DecelerateInterpolator());

		state = 1;

		mainLayer = new MainLayerGroup(host);
		addLayer(mainLayer);
	}

	@Override
	protected void onSizeChanged(int w, int h) {
		super.onSizeChanged(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas, int w, int h, long t, long d) {
		switch (state) {
			case 1:
				mainLayer.onDraw(canvas, w, h, t, d);
				break;
			case 2:
				if (fading) {
					mainLayer.onDraw(canvas, w, h, t, d);
					if (mainLayer.hasNoExplosions())
						fading = false;
					break;
				}

				// Advances the fade to time t and updates value. FloatAnimation never reads the
				// transformation argument.
				fadeAnimation.getTransformation(t, null);
				if (fadeAnimation.hasEnded()) {
					if (!finished) {
						finished = true;
					}

					if (snapshot != null) {
						snapshot.recycle();
						snapshot = null;
						snapshotShader = null;
					}
					break;
				}

				if (mainLayer != null)
					mainLayer.onDraw(canvas, w, h, t, d);

				// Creates the snapshot at the view size. On OutOfMemoryError it stays null, and
				// creation is retried on later frames.
				if (snapshot == null) {
					try {
						// ARGB_8888 takes 4 bytes per pixel, so 1080x1920 needs about 8.3 MB.
						snapshot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
						if (snapshot != null) {
							snapshotCanvas.setBitmap(snapshot);
							snapshotShader = new BitmapShader(snapshot, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
						}
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
				}

				if (snapshot != null) {
					canvas.save();
					paint.setShader(snapshotShader);
					canvas.drawCircle(fadeAnimation.originX, fadeAnimation.originY, fadeAnimation.value, paint);
					canvas.restore();
				}
				break;
		}
	}

}
