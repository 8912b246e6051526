/*
 * Butter Knife view binding: the constructor finds the gauge and icon views in the source and
 * assigns them to the target's fields, and unbind sets those fields back to null.
 */
package unnamed;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.view.CircleCheckView;
import com.dravetra.batterysaver.master.view.PowerBoostAppAnimation;

public class PowerBoostAppAnimationBinding<T extends PowerBoostAppAnimation> implements Unbinder {
  protected T target;

  public PowerBoostAppAnimationBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.mGauge = finder.findRequiredViewAsType(source, R.id.junk_cleaning_complete_gauge, "field 'mGauge'", CircleCheckView.class);
    target.mIcon = finder.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGauge = null;
    target.mIcon = null;

    this.target = null;
  }
}
