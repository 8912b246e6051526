/*
 * A frame layout that waits for its XML children before looking them up: onFinishInflate hands the
 * finished tree to the subclass's bindViews, with the frame itself as the root.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose children come from its XML; once they are inflated, the subclass binds them.
 */
public abstract class BaseBindingView extends FrameLayout {

    public BaseBindingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void bindViews(View v);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are attached only once inflation finishes, so a lookup in the constructor would
        // find none.
        bindViews(this);
    }
}
