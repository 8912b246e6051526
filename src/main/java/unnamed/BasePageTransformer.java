package unnamed;

/**
 * A page transition run by a position from 0 to 1: it moves two pages and their overlays.
 */
public abstract class BasePageTransformer {

    /**
     * The value the RIGHT direction sets on every page and overlay.
     */
    public abstract float computeOffset(float width, float height, float pageOffset, float overlayOffset);

    /**
     * Sets the pages and overlays as the transition's stage for this position says.
     */
    public abstract void transformPage(PageView left, PageOverlay leftOverlay, PageView right, PageOverlay rightOverlay, float width, float height, float pageOffset, float overlayOffset, float position, TransitionDirection direction);

    /**
     * Sets the pages and overlays from one value that the interpolator gives for this position.
     */
    public abstract void transformPageInterpolated(PageView left, PageOverlay leftOverlay, PageView right, PageOverlay rightOverlay, float width, float height, float position, TransitionDirection direction, Interpolator2 interpolator);
}
