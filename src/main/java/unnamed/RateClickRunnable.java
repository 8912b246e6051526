package unnamed;

import com.dravetra.batterysaver.master.view.ResultView;

/**
 * Deferred by ResultRateClickListener; marks the app rated through the result view's rating guide.
 */
class RateClickRunnable implements Runnable {
  final ResultRateClickListener owner;

  RateClickRunnable(ResultRateClickListener owner) {
    this.owner = owner;
  }

  public void run() {
    ResultView.getRatingGuide(this.owner.resultView).markRated();
  }
}
