/*
 * On click, launches a fixed package if it is installed and otherwise opens its store listing. It
 * then logs one event to both analytics loggers, with a STATUS parameter recording which branch
 * ran.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.dravetra.batterysaver.master.view.ResultView;

public class CoolerAppClickListener implements View.OnClickListener {
  final ResultView resultView;
  public CoolerAppClickListener(ResultView resultView) {
    this.resultView = resultView;
  }

  public void onClick(View v) {
    Bundle bundle = new Bundle();
    if (PackageChecker.isPackageInstalled(this.resultView.getContext(), "com.beifymobile.cpucoolermaster")) {
      AppUtils.launchApp(this.resultView.getContext(), "com.beifymobile.cpucoolermaster");
      bundle.putString("STATUS", "INSTALLED");
    } else {
      AppUtils.openInMarket(this.resultView.getContext(), "com.beifymobile.cpucoolermaster");
      bundle.putString("STATUS", "NOT INSTALL");
    }
    // The same bundle goes to both loggers, so each event carries STATUS INSTALLED or NOT INSTALL.
    ResultView.getFirebaseAnalytics(this.resultView).logEvent("USER_COOLER_RESULT_PAGE", bundle);
    ResultView.getAppEventsLogger(this.resultView).logEvent("USER_COOLER_RESULT_PAGE", bundle);
  }

}
