/*
 * Binds the result view and toolbar of a SmartSaverResultActivity when constructed and clears both
 * in unbind. unbind also drops the target, so a second call throws IllegalStateException.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.SmartSaverResultActivity;
import com.dravetra.batterysaver.master.view.ResultView;

public class SmartSaverResultBinding<T extends SmartSaverResultActivity> implements Unbinder {
  protected T target;

  public SmartSaverResultBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required. A missing id or a view of the wrong type fails here, with the
    // field description in the error.
    target.mResultLayout = finder.findRequiredViewAsType(source, R.id.result_view, "field 'mResultLayout'", ResultView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mResultLayout = null;
    target.mToolbar = null;

    this.target = null;
  }
}
