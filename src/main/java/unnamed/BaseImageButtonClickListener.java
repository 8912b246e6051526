/*
 * Abstract click-listener base that only holds the ImageButtonAnimation given at construction, for
 * subclasses to act on.
 */
package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.view.bt.ImageButtonAnimation;

public abstract class BaseImageButtonClickListener implements View.OnClickListener {
  final ImageButtonAnimation animation;
  public BaseImageButtonClickListener(ImageButtonAnimation animation) {
    this.animation = animation;
  }

}
