/*
 * On click, starts FeedbackActivity from the result view's context and then logs a feedback-click
 * event to both analytics loggers.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravetra.batterysaver.master.activity.FeedbackActivity;
import com.dravetra.batterysaver.master.view.ResultView;

public class FeedbackClickListener implements View.OnClickListener {
  final ResultView resultView;
  public FeedbackClickListener(ResultView resultView) {
    this.resultView = resultView;
  }

  public void onClick(View v) {
    // The logging calls run only after startActivity returns, so if starting the activity throws,
    // no event is logged.
    this.resultView.getContext().startActivity(new Intent(this.resultView.getContext(), FeedbackActivity.class));
    ResultView.getFirebaseAnalytics(this.resultView).logEvent("USER_CLICK_FEED_BACK_RESULT_PAGE", null);
    ResultView.getAppEventsLogger(this.resultView).logEvent("USER_CLICK_FEED_BACK_RESULT_PAGE");
  }

}
