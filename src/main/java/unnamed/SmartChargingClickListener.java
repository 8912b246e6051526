package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.view.ResultView;

public class SmartChargingClickListener implements View.OnClickListener {
  final ResultView resultView;
  final View targetView;
  public SmartChargingClickListener(ResultView resultView, View targetView) {
    this.resultView = resultView;
    this.targetView = targetView;
  }

  public void onClick(View v) {
    ResultView.getSettings(this.resultView).setSettingSmartCharging(true);
    // The setting is saved first; 8 is View.GONE, so the card also leaves the layout.
    targetView.setVisibility(8);
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this.resultView.getContext(), this.resultView.getContext().getString(R.string.enable_smartcharging_message), 0).show();
    ResultView.getFirebaseAnalytics(this.resultView).logEvent("USER_SMART_CHARGING_RESULT_PAGE", null);
    ResultView.getAppEventsLogger(this.resultView).logEvent("USER_SMART_CHARGING_RESULT_PAGE");
  }

}
