package unnamed;

import android.animation.Animator;

import com.dravetra.batterysaver.master.cooler.CoolDownActivity;

class CoolDownEndListener extends AnimatorListenerBase {
    final CoolDownFinishListener parent;

    CoolDownEndListener(CoolDownFinishListener cooldownfinishlistener) {
        parent = cooldownfinishlistener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The mark stays hidden once the fade ends, and then the activity is told it is gone.
        parent.activity.mConpleteView.setVisibility(8);
        CoolDownActivity.showResult(parent.activity);
    }
}
