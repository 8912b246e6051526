/*
 * Binds ForceActivity's views by id in ButterKnife style. The constructor looks up each required
 * view from the source and writes it into the target's fields. It also wires the power boost
 * button to PowerBoostClickListener, which calls the activity's powerBoost. unbind reverses this
 * by nulling every bound field and removing the click listener, and it may run only once per
 * binding.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.force.ForceActivity;

public class ForceActivityBinding<T extends ForceActivity> implements Unbinder {

    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the same view instance.
     */
    private View powerBoostView;

    public ForceActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mListView = finder.findRequiredViewAsType(source, R.id.lv_process_killed, "field 'mListView'", ListView.class);
        // Looked up as a plain View first, so one instance can be both cast into mViewForce and
        // given the click listener.
        View view = finder.findRequiredView(source, R.id.power_boost_button, "field 'mViewForce' and method 'powerBoost'");
        target.mViewForce = finder.castView(view, R.id.power_boost_button, "field 'mViewForce'", LinearLayout.class);

        powerBoostView = view;
        view.setOnClickListener(new PowerBoostClickListener(this, target));

        target.mCheckbox = finder.findRequiredViewAsType(source, R.id.cb_app_selected,
                "field 'mCheckbox'", CheckBox.class);
        target.mTextView = finder.findRequiredViewAsType(source, R.id.tv_no_item,
                "field 'mTextView'", TextView.class);
        target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar
                , "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran; a second call throws instead of passing
        // silently.
        T target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            target.mToolbar = null;
            target.mListView = null;
            target.mViewForce = null;
            target.mCheckbox = null;
            target.mTextView = null;
            target.mProgressBar = null;

            // Removing the listener drops the view's path back to the activity through
            // PowerBoostClickListener.
            powerBoostView.setOnClickListener(null);
            powerBoostView = null;
            this.target = null;
        }
    }
}
