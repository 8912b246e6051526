/*
 * Animates one meteor bitmap flying from off-screen toward a point at half the width and 800/1920
 * of the height. randomize builds an AnimationSet with a fixed rotation, a translation, a fade
 * from 1 to 0.4 and acceleration. onDraw samples the set only while the ScreenHost is running.
 * isFinished lets MainLayerGroup call randomize again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import com.dravetra.batterysaver.master.R;

import java.util.Random;

public class MeteorLayer extends RectLayer {
	private Transformation transformation = new Transformation();
	private AnimationSet animationSet;
	private Bitmap bitmap;
	private Paint paint = new Paint();
	private ScreenHost screen;
	private Animation moveAnim;
	private Animation fadeAnim;
	private Animation rotateAnim;
	private Drawable drawable;

	@Override
	protected void onDraw(Canvas canvas, int w, int h, long t, long d) {
		if (screen.isRunning()) {
			animationSet.getTransformation(t, transformation);
			if (bitmap != null) {
				paint.setAlpha((int)(255 * transformation.getAlpha()));
				canvas.drawBitmap(bitmap, transformation.getMatrix(), paint);
			}
		}
	}

	@Override
	public boolean isFinished() {
		return animationSet.hasEnded();
	}

	public void randomize(Random random, int width, int height) {
		// init bitmap
		if (drawable == null) {
			// The bitmap is decoded once and reused on later calls. The first resource has odds of
			// 1 in 3.
			if (bitmap == null) {
				int res = random.nextInt(3) == 1 ? R.drawable.boost_anim_meteor1 : R.drawable.boost_anim_meteor2;
				bitmap = BitmapFactory.decodeResource(host.getResources(), res);
			}
		} else {
			bitmap = ((BitmapDrawable)drawable).getBitmap();
		}

		bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// center
		int centerX = width / 2;
		int centerY = ScaleUtils.scaleByHeight(800, height);

		// x starts, with equal odds, two widths left of the screen or one width right of it. y
		// ranges from a quarter of the height above the top down to the bottom edge.
		int x = random.nextInt(2) == 0 ? -(int)(bounds.width() * 2) : width + (int)bounds.width();
		int range = height / 4;
		int y = random.nextInt(height + range) - range;

		moveAnim = new TranslateAnimation(Animation.ABSOLUTE, x, Animation.ABSOLUTE, centerX, Animation.ABSOLUTE, y, Animation.ABSOLUTE, centerY);

		fadeAnim = new AlphaAnimation(1.0f, 0.4f);

		// Points the image along its path: 225 plus the slope in degrees, plus 180 when the meteor
		// starts right of the target, because atan covers only -90 to 90. A start at (-100,960)
		// with a target at (540,800) gives atan(-160/640), about -14, so the rotation is about
		// 211.
		rotation = 225;
		rotation += Math.toDegrees(Math.atan(1.0 * (centerY - y) / (centerX - x)));
		if (centerX < x)
			rotation += 180;
		rotateAnim = new RotateAnimation(rotation, rotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		animationSet = new AnimationSet(true);
		animationSet.addAnimation(rotateAnim);
		animationSet.addAnimation(moveAnim);
		animationSet.addAnimation(fadeAnim);
		animationSet.setInterpolator(new AccelerateInterpolator());
		// The duration is 800, 900 or 1000 ms, after a start delay of 0 to 799 ms.
		int duration = 800 + random.nextInt(3) * 100;
		animationSet.setDuration(duration);

		int delay = random.nextInt(800);
		animationSet.setStartOffset(delay);

		animationSet.initialize((int)bounds.width(), (int)bounds.height(), width, height);
		transformation.clear();
	}

	protected MeteorLayer(ScreenHost screen) {
		super(screen);
		this.screen = screen;
	}
}
