/*
 * Wires the add-to-whitelist activity's toolbar, list, empty-state text and progress bar into its
 * fields at construction, looking each up by id through the finder. unbind nulls those fields
 * again. unbind works once; a second call throws because target is already null.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.whitelist.WhiteListAddActivity;

/**
 * Bindings class.
 */
public class WhiteListAddBinding<T extends WhiteListAddActivity> implements Unbinder
{
    /** The activity target. */
    protected T target;

    /**
     * Constructs the bindings.
     *
     * @param target the activity instance.
     * @param finder the view finder.
     * @param source the view source.
     */
    public WhiteListAddBinding(final T target, final Finder finder, final Object source)
    {
        this.target = target;
        // Each lookup is required: a missing id or a wrong view type fails here, and the string
        // names the field in that failure.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mListView= finder.findRequiredViewAsType(source,R.id.lv_whitelist_add,"field 'mListView'", ListView.class);
        target.mTextView= finder.findRequiredViewAsType(source,R.id.tv_no_item,"field 'mTextView'", TextView.class);
        target.mProgressBar= finder.findRequiredViewAsType(source,R.id.progress_bar,"field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind()
    {
        final T target = this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mToolbar =null;
        target.mListView=null;
        target.mTextView=null;
        target.mProgressBar=null;
        // Clearing target is what makes a repeated unbind fail.
        this.target = null;
    }
}
