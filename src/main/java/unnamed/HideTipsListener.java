/*
 * Once the preceding animation ends, hides three of RateDialog's images and shows endTips, sliding
 * it in with the optimize_trigger_tips_translate animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dravetra.batterysaver.master.R;

class HideTipsListener extends AnimationEndAdapter {

    final RateDialog host;

    HideTipsListener(RateDialog rateDialog) {
        host = rateDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // INVISIBLE keeps each view's layout space, so the views around them do not shift.
        host.oneImage.setVisibility(View.INVISIBLE);
        host.fourImage.setVisibility(View.INVISIBLE);
        host.handleImage.setVisibility(View.INVISIBLE);

        host.endTips.setVisibility(View.VISIBLE);
        Animation transAnim = AnimationUtils.loadAnimation(host.getContext().getApplicationContext(), R.anim.optimize_trigger_tips_translate);
        host.endTips.startAnimation(transAnim);
    }
}
