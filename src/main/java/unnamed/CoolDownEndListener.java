/*
 * Runs when the complete mark's scale-and-fade animation ends. It hides the mark and then lets
 * CoolDownActivity show the result, reaching the activity through the finish listener that created
 * it.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.dravetra.batterysaver.master.cooler.CoolDownActivity;

class CoolDownEndListener extends AnimatorListenerBase {
    final CoolDownFinishListener parent;

    CoolDownEndListener(CoolDownFinishListener finishListener) {
        parent = finishListener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        parent.activity.mConpleteView.setVisibility(View.GONE);
        CoolDownActivity.showResult(parent.activity);
    }
}
