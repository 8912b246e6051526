package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.view.bt.ImageButtonAnimation;

public class ImageButtonClickListener extends BaseImageButtonClickListener {
  final ImageButtonAnimation animation2;
  public ImageButtonClickListener(ImageButtonAnimation animationz) {
    super(animationz);
    this.animation2 = animationz;
  }

  /**
   * Delegates to the animation's click; animation2 is the same object the base class stores.
   */
  public void onClick(View v) {
    this.animation2.click();
  }
}
