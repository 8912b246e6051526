/*
 * Forwards a debounced click on the feedback send button to the activity's sendFeedback;
 * FeedbackBinding creates it in its constructor and detaches it on unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dravetra.batterysaver.master.activity.FeedbackActivity;

class FeedbackSendClickListener extends DebouncingOnClickListener {

    final FeedbackBinding binder;
    final FeedbackActivity activity;

    FeedbackSendClickListener(FeedbackBinding binder, FeedbackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called by the base class for each click it does not filter out.
     */
    @Override public void doClick(View view) {
        activity.sendFeedback();
    }
}
