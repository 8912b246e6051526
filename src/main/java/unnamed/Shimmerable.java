/*
 * Methods a view needs for ShimmerAnimator: a shimmering flag, a setup-done check and a setup
 * callback.
 */
package unnamed;

public interface Shimmerable {
  public void setShimmering(final boolean b);

  public boolean isSetupDone();

  public void setAnimationSetupCallback(final AnimationSetupCallback callback);
}
