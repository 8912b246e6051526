/*
 * Paints a moving highlight through a view's Paint by shifting a three-stop linear gradient with a
 * translation matrix. start builds the gradient and, on its first call, marks setup done and
 * notifies the callback. setGradientOffset stores the offset and invalidates the view, and
 * updateShaderMatrix applies that offset, or removes the shader when animating is off.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Shimmer helper class for View
 */
public class ShimmerHelper {
  private View view;
  private Paint paint;
  private Matrix matrix;
  private float gradientOffset;
  /**
   * startColor is 0, fully transparent, until setStartColor is called; endColor comes from the
   * reflectionColor attribute or defaults to white.
   */
  private int startColor, endColor;
  private LinearGradient gradient;
  private boolean animating;
  private boolean started;
  private AnimationSetupCallback callback;

  public ShimmerHelper(View view, Paint paint, AttributeSet attrs) {
    this.view = view;
    this.paint = paint;
    readAttributes(attrs);
  }

  private void readAttributes(AttributeSet attrs) {
    endColor = Color.WHITE;

    // Read xml attributes if set
    if (attrs != null) {
      // Only reflectionColor is read, as the end color, defaulting to white. The array is
      // recycled even if reading fails.
      TypedArray a = view.getContext().obtainStyledAttributes(attrs, com.dravetra.batterysaver.master.R.styleable.ShimmerView, 0, 0);
      if (a != null) {
        try {
          endColor = a.getColor(com.dravetra.batterysaver.master.R.styleable.ShimmerView_reflectionColor,
              Color.WHITE);
        } catch (Exception ex) {
          Log.e("ShimmerTextView", "Error while creating the view:", ex);
        } finally {
          a.recycle();
        }
      }
    }

    matrix = new Matrix();
  }

  private void createGradient() {
    // The gradient spans x from minus the view width to 0, with startColor at both ends and
    // endColor midway. Untranslated, it lies left of the view, and CLAMP fills everything to its
    // right with startColor.
    gradient = new LinearGradient(-(float) view.getWidth(), 0, 0, 0,
        new int[] { startColor, endColor, startColor },
        new float[] { 0, 0.5f, 1 }, Shader.TileMode.CLAMP);
    paint.setShader(gradient);
  }

  public float getGradientOffset() {
    return gradientOffset;
  }

  public void setGradientOffset(float gradientOffset) {
    this.gradientOffset = gradientOffset;
    view.invalidate();
  }

  public void setStartColor(int startColor) {
    this.startColor = startColor;
    // Before start, the color is only stored; start builds the gradient from it.
    if (started) {
      createGradient();
    }
  }

  public void setCallback(AnimationSetupCallback callback) {
    this.callback = callback;
  }

  public void setAnimating(boolean animating) {
    this.animating = animating;
  }

  public void setEndColor(int endColor) {
    this.endColor = endColor;
    if (started) {
      createGradient();
    }
  }

  public boolean isStarted() {
    return started;
  }

  public int getStartColor() {
    return startColor;
  }

  public int getEndColor() {
    return endColor;
  }

  public void start() {
    createGradient();
    // The gradient is rebuilt on every call, but the flag and callback fire only the first time.
    if (!started) {
      started = true;
      if (callback != null) {
        callback.onSetupComplete(view);
      }
    }
  }

  public void updateShaderMatrix() {
    if (animating) {
      // The shader is reattached here because the non-animating branch sets it to null.
      if (paint.getShader() == null) {
        paint.setShader(gradient);
      }
      // On a 200-pixel view, offset 100 translates by 200, moving the span -200..0 to 0..200 with
      // the endColor peak at x 100.
      matrix.setTranslate(2 * gradientOffset, 0);
      gradient.setLocalMatrix(matrix);
    } else {
      paint.setShader(null);
    }
  }
}
