/*
 * On click, shows the app invite dialog when the SDK reports that it can, using the view's context
 * cast to an Activity. It then logs a share event to both analytics loggers.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.dravetra.batterysaver.master.view.ResultView;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

public class ShareClickListener implements View.OnClickListener {
  final ResultView resultView;
  public ShareClickListener(ResultView resultView) {
    this.resultView = resultView;
  }

  public void onClick(View v) {
    // Any exception, including a failed Activity cast, is printed, and the logging calls after it
    // are skipped.
    try {
      if (AppInviteDialog.canShow()) {
        AppInviteDialog.show((Activity) this.resultView.getContext(), new AppInviteContent.Builder().setApplinkUrl("https://fb.me/APP_LINK_ID").setPreviewImageUrl("http://preview.example/invite.jpg").build());
      }
      ResultView.getFirebaseAnalytics(this.resultView).logEvent("USER_SHARE_RESULT_PAGE", null);
      ResultView.getAppEventsLogger(this.resultView).logEvent("USER_SHARE_RESULT_PAGE");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
