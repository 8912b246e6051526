/*
 * Logs a click on the result page's second ad as one named event to both Firebase Analytics and
 * the app events logger. Both loggers are fetched through ResultView's static accessors.
 */
package unnamed;

import com.dravetra.batterysaver.master.view.ResultView;
import com.facebook.ads.Ad;

public class Ad2ClickListener extends AdListenerAdapter {
  final ResultView resultView;
  public Ad2ClickListener(ResultView resultView) {
    this.resultView = resultView;
  }

  public void onAdClicked(Ad ad) {
    ResultView.getFirebaseAnalytics(this.resultView).logEvent("USER_AD2_RESULT_PAGE", null);
    ResultView.getAppEventsLogger(this.resultView).logEvent("USER_AD2_RESULT_PAGE");
  }

}
