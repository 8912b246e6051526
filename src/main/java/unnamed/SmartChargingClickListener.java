/*
 * On click, turns on the smart charging setting through ResultView's settings and hides the target
 * view. It then shows a short confirmation toast and logs a smart-charging event to both analytics
 * loggers.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.view.ResultView;

public class SmartChargingClickListener implements View.OnClickListener {
  final ResultView resultView;
  /**
   * The view hidden on click, passed in separately from the result view.
   */
  final View targetView;
  public SmartChargingClickListener(ResultView resultView, View targetView) {
    this.resultView = resultView;
    this.targetView = targetView;
  }

  public void onClick(View v) {
    ResultView.getSettings(this.resultView).setSettingSmartCharging(true);
    // The setting is saved first; GONE also takes the card out of the layout.
    targetView.setVisibility(View.GONE);
    Toast.makeText(this.resultView.getContext(), this.resultView.getContext().getString(R.string.enable_smartcharging_message), Toast.LENGTH_SHORT).show();
    ResultView.getFirebaseAnalytics(this.resultView).logEvent("USER_SMART_CHARGING_RESULT_PAGE", null);
    ResultView.getAppEventsLogger(this.resultView).logEvent("USER_SMART_CHARGING_RESULT_PAGE");
  }

}
