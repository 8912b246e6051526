/*
 * An ImageView holding a bitmap, an AnimatorSet and a radius. When detached from its window, it
 * ends any running animation, clears its image and recycles the bitmap.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class RippleImageView
  extends ImageView
{
  public Bitmap bitmap;
  public AnimatorSet animator;
  public int radius;
  
  public final void cancelAnimation()
  {
    if ((this.animator == null) || (!this.animator.isRunning())) {
      return;
    }
    this.animator.end();
  }
  
  public int getRadius()
  {
    return this.radius;
  }
  
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    cancelAnimation();
    // The image is cleared before recycle so the view no longer references the bitmap being freed.
    setImageBitmap(null);
    if ((this.bitmap != null) && (!this.bitmap.isRecycled())) {
      this.bitmap.recycle();
    }
  }

  protected RippleImageView()
  {
    super(null);
  }
}
