/*
 * Butter Knife binder that fills ScanActivity's two light views and its scan content layout from
 * the source view and clears them in unbind; it attaches no listeners.
 */
package unnamed;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.cooler.ScanActivity;

/**
 * Class - Binder to bind fields and act as a bridge.
 */
public class ScanActivityBinder<T extends ScanActivity> implements Unbinder {
  protected T target;

  public ScanActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.light1 = finder.findRequiredView(source, R.id.view_light1, "field 'light1'");
    target.light2 = finder.findRequiredView(source, R.id.view_light2, "field 'light2'");
    target.downView = finder.findRequiredViewAsType(source, R.id.scan_view_content, "field 'downView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first set target to null, so the views are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.light1 = null;
    target.light2 = null;
    target.downView = null;

    this.target = null;
  }
}
