/*
 * Lets a transformer rotate and move a page without depending on View itself.
 */
package unnamed;

/**
 * A page a BasePageTransformer moves. An android.view.View subclass implements it as it is.
 */
public interface PageView {
    void setRotationX(float rotationX);

    void setRotationY(float rotationY);

    void setTranslationX(float translationX);
}
