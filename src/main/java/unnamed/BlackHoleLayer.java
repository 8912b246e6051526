/*
 * Draws a bitmap that spins about a point at half the width and 800/1920 of the height. Each
 * frame, onDraw advances the angles by the elapsed time d, rotates the canvas about the center,
 * draws the bitmap into square bounds and restores the canvas. onSizeChanged must run before
 * drawing, because it sets the center and the bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dravetra.batterysaver.master.R;

public class BlackHoleLayer extends RectLayer {
	private Bitmap holeBitmap;
	private int centerX;
	private int centerY;
	private int holeRadius;
	private int halfSize;
	private int spinAngle;
	private int ringAngle;
	private final Rect bitmapBounds = new Rect();
	private float ratio = 0.55f;
	private Paint paint;

	public BlackHoleLayer(AnimHost host) {
		super(host);
		try {
			holeBitmap = BitmapFactory.decodeResource(host.getResources(), R.drawable.black_hole2);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x50000000);
	}

	/**
	 * Subtracts d*speed degrees, so a negative speed makes the angle grow. Example: angle 350,
	 * speed -0.8 and d 16 give (int)362.8 = 362, which % wraps to 2.
	 */
	private int advanceAngle(int angle, float speed, long d) {
		int ret = (int)(angle - d * speed);
		if (ret <= -360 || ret >= 360)
			ret %= 360;
		return ret;
	}

	private void updateAngles(long d) {
		ringAngle = advanceAngle(ringAngle, -0.1f, d);
		spinAngle = advanceAngle(spinAngle, -0.8f, d);
	}

	@Override
	protected void onSizeChanged(int w, int h) {
		super.onSizeChanged(w, h);
		centerX = w / 2;
		centerY = ScaleUtils.scaleByHeight(800, h);
		halfSize = Math.min(w, h) / 2;
		holeRadius = (int)(halfSize * ratio);
		// The bitmap square is 0.85 of half the smaller side. For 1080x1920, halfSize is 540 and
		// inSize is 459.
		int inSize = (int)(halfSize * 0.85f);
		bitmapBounds.set(centerX - inSize, centerY - inSize, centerX + inSize, centerY + inSize);
	}

	@Override
	protected void onDraw(Canvas canvas, int w, int h, long t, long d) {
		updateAngles(d);

		int saveCount = canvas.save();
		canvas.rotate(spinAngle, centerX, centerY);
		if (holeBitmap != null)
			canvas.drawBitmap(holeBitmap, null, bitmapBounds, null);
		canvas.restoreToCount(saveCount);
	}

}
