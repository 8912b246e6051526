/*
 * Binds a FeedbackActivity's toolbar and text field and wires its send button to the activity's
 * sendFeedback through a debounced listener. unbind clears the fields, detaches the listener and
 * then drops the target.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.FeedbackActivity;

public class FeedbackBinding<T extends FeedbackActivity> implements Unbinder {

    protected T target;

    /**
     * Kept so unbind can remove the click listener; the button is not stored on the activity.
     */
    private View sendFeedbackButton;

    public FeedbackBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEdtContent = finder.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
        sendFeedbackButton = finder.findRequiredView(source, R.id.btn_send_feedback, "method 'sendFeedback'");
        sendFeedbackButton.setOnClickListener(new FeedbackSendClickListener(this, target));
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mEdtContent = null;

        // Removing the listener drops the view's hold on the listener, which references the
        // activity.
        sendFeedbackButton.setOnClickListener(null);
        sendFeedbackButton = null;

        this.target = null;
    }

}
