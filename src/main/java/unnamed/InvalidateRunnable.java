package unnamed;

/**
 * When run, invalidates the owning TouchRippleHelper's view so that it redraws.
 */
class InvalidateRunnable implements Runnable {
  final TouchRippleHelper owner;

  InvalidateRunnable(TouchRippleHelper owner) {
    this.owner = owner;
  }

  public void run() {
    this.owner.view.invalidate();
  }
}
