/*
 * Forwards a click on the cool_down button, which ProcessActivityBinder wires up, to
 * ProcessActivity.coolDown; as a Butter Knife debouncing listener it handles clicks in doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.cooler.ProcessActivity;

/** Cool down button listener. */
class CoolDownClickListener extends DebouncingOnClickListener {
  final ProcessActivityBinder binder;
  final ProcessActivity activity;

  CoolDownClickListener(ProcessActivityBinder binder, ProcessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.coolDown();
  }
}
