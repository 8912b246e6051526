/*
 * Lets a transformer fade and move an overlay without depending on View itself.
 */
package unnamed;

/**
 * The overlay over a page, faded and moved by a BasePageTransformer. An android.view.View subclass
 * implements it as it is.
 */
public interface PageOverlay {
    void setAlpha(float alpha);

    void setTranslationX(float translationX);
}
