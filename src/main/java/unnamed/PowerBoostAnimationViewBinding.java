/*
 * A Butter Knife binder. The constructor fills the target view's fields from the source through a
 * Finder and connects the stop button through a debouncing click listener. unbind undoes this by
 * nulling every field and removing the listener, so the view can be released. unbind may run only
 * once.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.force.PowerBoostAnimationView;
import com.dravetra.batterysaver.master.view.PowerBoostAppAnimation;

/**
 * Binds the progress view's texts and gauge, and sends the stop button to
 * stopButtonOnClickListener. A missing required view makes its lookup throw.
 */
public class PowerBoostAnimationViewBinding<T extends PowerBoostAnimationView> implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener; the target has no field for this
     * button.
     */
    private View stopButton;

    public PowerBoostAnimationViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each description string names the field or method in the exception thrown when the view
        // is missing or of the wrong type.
        target.boostedLabel = finder.findRequiredViewAsType(source, R.id.txt_boosted_label, "field 'boostedLabel'", TextView.class);
        target.powerBoostAppAnimation = finder.findRequiredViewAsType(source, R.id.power_boost_app_circle_animation, "field 'powerBoostAppAnimation'", PowerBoostAppAnimation.class);
        target.appCompleteCountTextView = finder.findRequiredViewAsType(source, R.id.txt_boosted_app_count, "field 'appCompleteCountTextView'", TextView.class);
        target.currentlyBoostedAppTextView = finder.findRequiredViewAsType(source, R.id.txt_current_app, "field 'currentlyBoostedAppTextView'", TextView.class);
        target.boostedSizeValueTextView = finder.findRequiredViewAsType(source, R.id.txt_boosted_size_value, "field 'boostedSizeValueTextView'", TextView.class);
        target.mbLabel = finder.findRequiredViewAsType(source, R.id.txt_mb_label, "field 'mbLabel'", TextView.class);
        stopButton = finder.findRequiredView(source, R.id.stop_button, "method 'stopButtonOnClickListener'");
        // The debouncing listener ignores a click that follows too soon after the last one, so a
        // fast double tap calls stopButtonOnClickListener only once.
        stopButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This uses the final constructor parameter rather than this.target, so it does
                // not depend on the field that unbind clears.
                target.stopButtonOnClickListener();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.boostedLabel = null;
        target.powerBoostAppAnimation = null;
        target.appCompleteCountTextView = null;
        target.currentlyBoostedAppTextView = null;
        target.boostedSizeValueTextView = null;
        target.mbLabel = null;

        // Removing the listener releases the anonymous class, which holds a reference to the
        // target.
        stopButton.setOnClickListener(null);
        stopButton = null;
        this.target = null;
    }
}
