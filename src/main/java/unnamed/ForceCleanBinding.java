/*
 * Binds ForceCleanActivity's toolbar and result text views by id from a source object, writing
 * each into the target's fields. unbind nulls those fields. Every lookup is required, so a layout
 * missing any of these ids makes construction fail. unbind may run once; it drops the target, and
 * any repeat call throws IllegalStateException.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.force.ForceCleanActivity;

public class ForceCleanBinding<T extends ForceCleanActivity> implements Unbinder {

    protected T target;

    public ForceCleanBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarSubTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title_sub, "field 'mToolbarSubTitle'", TextView.class);
        target.amountTextView = finder.findRequiredViewAsType(source, R.id.memory_complete_amount, "field 'amountTextView'", TextView.class);
        target.titleTextView = finder.findRequiredViewAsType(source, R.id.memory_complete_title, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // A null target marks a binding that has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mToolbar = null;
            target.mToolbarTitle = null;
            target.mToolbarSubTitle = null;
            target.amountTextView = null;
            target.titleTextView = null;

            // Dropping the target releases the activity, and it also serves as the flag the check
            // above reads.
            this.target = null;
        }
    }
}
