/*
 * Fills six view fields of a CoolDownActivity by resource id in the constructor and clears them
 * again in unbind. The constructor looks each view up in the given source through the Finder and
 * casts it to the field's type, so all six fields are usable as soon as it returns. unbind nulls
 * every field and then its own target reference. That makes a second unbind call throw
 * IllegalStateException.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.cooler.CoolDownActivity;
import com.dravetra.batterysaver.master.view.CompleteMarkView;
import com.dravetra.batterysaver.master.view.ResultView;
import com.dravetra.batterysaver.master.view.ScanProgressView;

public class CoolDownActivityBinding<T extends CoolDownActivity> implements Unbinder {
  protected T target;

  public CoolDownActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong type fails here, and the field
    // description is passed for the error message.
    target.resultView = finder.findRequiredViewAsType(source, R.id.optimize_result_content, "field 'resultView'", ResultView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressView = finder.findRequiredViewAsType(source, R.id.scan_progress_circle, "field 'mProgressView'", ScanProgressView.class);
    target.mConpleteView = finder.findRequiredViewAsType(source, R.id.scan_progress_complete_mark, "field 'mConpleteView'", CompleteMarkView.class);
    target.mTextOptimize = finder.findRequiredViewAsType(source, R.id.text_optimize, "field 'mTextOptimize'", TextView.class);
    target.mTextTempDrop = finder.findRequiredViewAsType(source, R.id.text_temperature_dropping, "field 'mTextTempDrop'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultView = null;
    target.mToolbar = null;
    target.mProgressView = null;
    target.mConpleteView = null;
    target.mTextOptimize = null;
    target.mTextTempDrop = null;

    // Clearing target last marks the binding as spent, and the null check at the top of unbind
    // relies on that.
    this.target = null;
  }
}
