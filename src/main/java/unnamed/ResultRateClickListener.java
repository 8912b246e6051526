/*
 * On a tap in the result view, passes the running app's package name to AppUtils.openInMarket,
 * schedules RateClickRunnable half a second later, then logs one rating event to both loggers that
 * ResultView exposes.
 */
package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.BatteryApplication;
import com.dravetra.batterysaver.master.view.ResultView;

public class ResultRateClickListener implements View.OnClickListener {
  final ResultView resultView;
  public ResultRateClickListener(ResultView resultView) {
    this.resultView = resultView;
  }

  public void onClick(View v) {
    // The package name comes from the view's own context, so the page opened is always that of the
    // running app.
    AppUtils.openInMarket(resultView.getContext(), resultView.getContext().getPackageName());
    // markRated is deferred 500 ms through BatteryApplication.postDelayed instead of running
    // inline.
    BatteryApplication.postDelayed(new RateClickRunnable(this), 500L);
    // Both loggers receive the same event name, USER_RATE_RESULT_PAGE.
    ResultView.getFirebaseAnalytics(resultView).logEvent("USER_RATE_RESULT_PAGE", null);
    ResultView.getAppEventsLogger(resultView).logEvent("USER_RATE_RESULT_PAGE");
  }

}
