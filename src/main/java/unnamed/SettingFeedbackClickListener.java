/*
 * Click listener created with SettingBinding that calls the activity's feedback action. The
 * debouncing base drops clicks that repeat before it resets, so rapid taps run the action once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.activity.SettingActivity;

class SettingFeedbackClickListener extends DebouncingOnClickListener {
  final SettingBinding binder;

  final SettingActivity activity;

  SettingFeedbackClickListener(SettingBinding binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.feedback();
  }
}
