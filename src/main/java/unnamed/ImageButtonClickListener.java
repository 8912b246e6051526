package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.view.bt.ImageButtonAnimation;

public class ImageButtonClickListener extends BaseImageButtonClickListener {
  public ImageButtonClickListener(ImageButtonAnimation animation) {
    super(animation);
  }

  /**
   * Delegates to the animation's click, the animation the base class stores.
   */
  public void onClick(View v) {
    this.animation.click();
  }
}
