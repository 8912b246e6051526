/*
 * Looks up OptimizeActivity's views by resource id and assigns them to the activity's fields as
 * soon as it is constructed, then clears those fields on unbind. Each lookup goes through the
 * Finder against the given source and requires the view to be present; the quoted field
 * description is what gets reported when it is not. The typed lookups also cast to the expected
 * class. The target is kept only until unbind, which nulls every bound field and then the target
 * itself.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.optimize.OptimizeActivity;
import com.dravetra.batterysaver.master.optimize.OptimizeAppView;
import com.dravetra.batterysaver.master.optimize.view.DXScrollTimeView;
import com.dravetra.batterysaver.master.view.CompleteMarkView;
import com.dravetra.batterysaver.master.view.ResultView;
import com.dravetra.batterysaver.master.view.yl.AnimObjPowerRotationView;

public class OptimizeActivityBinding<T extends OptimizeActivity> implements Unbinder {
    protected T target;

    /**
     * All lookups run right away, so source must already contain the inflated layout when this is
     * constructed.
     */
    public OptimizeActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mOptimizeAppView = finder.findRequiredViewAsType(source, R.id.kill_process_anim_view, "field 'mOptimizeAppView'", OptimizeAppView.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mScanProgressView = finder.findRequiredViewAsType(source, R.id.scan_progress_circle, "field 'mScanProgressView'", AnimObjPowerRotationView.class);
        // These three layouts are bound as plain View because no specific type is requested for
        // them.
        target.mContentScanView = finder.findRequiredView(source, R.id.content_scan, "field 'mContentScanView'");
        target.mTimeLayout = finder.findRequiredView(source, R.id.time_layout, "field 'mTimeLayout'");
        target.mOptimzeLayout = finder.findRequiredView(source, R.id.optimize_layout, "field 'mOptimzeLayout'");
        target.mResultLayout = finder.findRequiredViewAsType(source, R.id.optimize_result_content, "field 'mResultLayout'", ResultView.class);
        target.mScanProgressText = finder.findRequiredViewAsType(source, R.id.scan_progress_text, "field 'mScanProgressText'", TextView.class);
        target.mTimeOptimizeText = finder.findRequiredViewAsType(source, R.id.time_optimize_text, "field 'mTimeOptimizeText'", TextView.class);
        target.scrollTimeView = finder.findRequiredViewAsType(source, R.id.scroll_time_view, "field 'scrollTimeView'", DXScrollTimeView.class);
        target.mScanCompletedView = finder.findRequiredViewAsType(source, R.id.scan_progress_complete_mark, "field 'mScanCompletedView'", CompleteMarkView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and checking for null makes a second unbind throw
        // IllegalStateException instead of silently clearing again.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing each field stops the activity from holding on to its views after unbinding.
        target.mOptimizeAppView = null;
        target.mToolbar = null;
        target.mScanProgressView = null;
        target.mContentScanView = null;
        target.mTimeLayout = null;
        target.mOptimzeLayout = null;
        target.mResultLayout = null;
        target.mScanProgressText = null;
        target.mTimeOptimizeText = null;
        target.scrollTimeView = null;
        target.mScanCompletedView = null;

        // Setting target to null last is what marks this binding as used up.
        this.target = null;
    }
}
