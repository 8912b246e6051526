/*
 * On click, opens the developer page through AppUtils. It then logs one named event to Firebase
 * Analytics and the app events logger through ResultView's static accessors.
 */
package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.view.ResultView;

public class DeveloperClickListener implements View.OnClickListener {
  final ResultView resultView;
  public DeveloperClickListener(ResultView resultView) {
    this.resultView = resultView;
  }

  public void onClick(View v) {
    AppUtils.openDeveloperPage(this.resultView.getContext());
    ResultView.getFirebaseAnalytics(this.resultView).logEvent("USER_DEVELOPER_RESULT_PAGE", null);
    ResultView.getAppEventsLogger(this.resultView).logEvent("USER_DEVELOPER_RESULT_PAGE");
  }

}
