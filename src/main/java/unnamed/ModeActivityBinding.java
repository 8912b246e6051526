/*
 * ButterKnife-style binder for ModeActivity: the constructor looks up the toolbar and the mode
 * list and stores them in the activity's fields, and unbind clears them again.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.mode.ModeActivity;

public class ModeActivityBinding<T extends ModeActivity> implements Unbinder {
    protected T target;

    public ModeActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mListViewMode = finder.findRequiredViewAsType(source, R.id.modes, "field 'mListViewMode'", ListView.class);
    }

    /**
     * May run only once; a second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mListViewMode = null;

        this.target = null;
    }
}
