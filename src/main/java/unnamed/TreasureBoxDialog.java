/*
 * Non-cancelable dialog that shows the gift content layout and, on request, plays its loading
 * view's intro animation.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.view.gift.TreasureBoxAdLoadingView;

/**
 * Class - Treasure box dialog.
 */
public class TreasureBoxDialog extends BaseDialog {

    private TreasureBoxAdLoadingView loadingView;

    public TreasureBoxDialog(Context context) {
        super(context);
    }

    /**
     * BaseDialog's constructor already calls this, so the builder starts non-cancelable, and
     * ShowDialogRunnable applies it again to the created dialog.
     */
    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected View createView() {
        View view = inflater.inflate(R.layout.layout_gift_content, null, false);
        loadingView = ViewFinder.findViewCached(view, R.id.gift_loading);
        return view;
    }

    /**
     * Play the loading view animation.
     */
    public void playLoadingAnimation() {
        // loadingView is set only in createView, which runs when the dialog is shown, so call this
        // after show.
        loadingView.playIntroAnimation();
    }
}
