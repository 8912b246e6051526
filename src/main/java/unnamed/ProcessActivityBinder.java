/*
 * Butter Knife binder for ProcessActivity: the constructor fills the activity's CPU temperature
 * texts, toolbar and process list from the source view and wires the cool_down button to
 * CoolDownClickListener, which calls the activity's coolDown. unbind clears each of these again.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.cooler.ProcessActivity;

/**
 * Class - Binder to bind fields and act as a bridge.
 */
public class ProcessActivityBinder<T extends ProcessActivity> implements Unbinder {
  protected T target;

  private View coolDownButton;

  public ProcessActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mCpuTemp = finder.findRequiredViewAsType(source, R.id.cpu_temp, "field 'mCpuTemp'", TextView.class);
    target.mCpuTempUnit = finder.findRequiredViewAsType(source, R.id.cpu_temp_unit, "field 'mCpuTempUnit'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListProcess = finder.findRequiredViewAsType(source, R.id.process, "field 'mListProcess'", ListView.class);
    // The button is kept here rather than on the activity so that unbind can detach its listener.
    coolDownButton = finder.findRequiredView(source, R.id.cool_down, "method 'coolDown'");
    coolDownButton.setOnClickListener(new CoolDownClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCpuTemp = null;
    target.mCpuTempUnit = null;
    target.mToolbar = null;
    target.mListProcess = null;

    coolDownButton.setOnClickListener(null);
    coolDownButton = null;

    this.target = null;
  }
}
