package unnamed;

import com.dravetra.batterysaver.master.view.ResultView;

/**
 * Deferred by RateClickListener2; marks the app rated through the result view's rating guide.
 */
class RateClickRunnable implements Runnable {
  final RateClickListener2 owner;

  RateClickRunnable(RateClickListener2 owner) {
    this.owner = owner;
  }

  public void run() {
    ResultView.getRatingGuide(this.owner.resultView).markRated();
  }
}
