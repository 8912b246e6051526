package unnamed;

import android.view.View;

import com.dravetra.batterysaver.master.cooler.CoolDownActivity;

public class CoolDownFinishListener implements CompleteMarkListener {
    final CoolDownActivity activity;

    public CoolDownFinishListener(CoolDownActivity coolDownActivity) {
        activity = coolDownActivity;
    }

    @Override
    public void onAnimationFinished() {
        // The result view is removed before the complete mark fades out over 200 ms.
        activity.resultView.setVisibility(View.GONE);
        AnimationHelper.animateScaleFadeOut(activity.mConpleteView, 200L, new CoolDownEndListener(this));
    }
}
