package unnamed;

/**
 * Posted when a ripple has faded: fires the adapter item click first, then the view's own
 * performClick.
 */
class PerformClickRunnable implements Runnable {
  final TouchRippleHelper owner;

  PerformClickRunnable(TouchRippleHelper owner) {
    this.owner = owner;
  }

  public void run() {
    TouchRippleHelper.triggerClick(this.owner);
    TouchRippleHelper.getView(this.owner).performClick();
  }
}
