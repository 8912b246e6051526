/*
 * Binds the view with id anim_view into AnimTestActivity's animView field. unbind clears that
 * field and throws if called a second time.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.AnimTestActivity;
import com.dravetra.batterysaver.master.zeroanim.AnimView;

public class AnimTestActivityBinding<T extends AnimTestActivity> implements Unbinder {
  protected T activity;

  public AnimTestActivityBinding(final T target, Finder finder, Object source) {
    this.activity = target;

    target.animView = finder.findRequiredViewAsType(source, R.id.anim_view, "field 'animView'", AnimView.class);
  }

  @Override
  public void unbind() {
    T target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.animView = null;

    this.activity = null;
  }
}
