/*
 * Binds BatteryInfoActivity's toolbar and its items ListView into the activity's fields. unbind
 * nulls both and can run only once.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.BatteryInfoActivity;

public class BatteryInfoActivityBinding<T extends BatteryInfoActivity> implements Unbinder {
  protected T activity;

  public BatteryInfoActivityBinding(final T target, Finder finder, Object source) {
    this.activity = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.items = finder.findRequiredViewAsType(source, R.id.items, "field 'items'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.activity;
    // A second unbind throws, because the stored activity is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.items = null;

    this.activity = null;
  }
}
