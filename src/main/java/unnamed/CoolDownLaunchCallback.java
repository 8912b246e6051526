package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;

import com.dravetra.batterysaver.master.cooler.CoolDownActivity;
import com.dravetra.batterysaver.master.cooler.ProcessActivity;

/**
 * Class - Animation listener that launches {@link CoolDownActivity}.
 */

class CoolDownLaunchCallback extends AnimatorListenerAdapter {
    /**
     * Delay runnable to show {@link CoolDownActivity}.
     */
    final CoolDownDelayRunnable owner;

    /**
     * Animation listener.
     *
     * @param owner CoolDownDelayRunnable
     */
    CoolDownLaunchCallback(CoolDownDelayRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Launch cooling-down activity.
        Bundle bundle = new Bundle();
        // CoolDownActivity receives IS_COOLING as false from this path.
        bundle.putBoolean("IS_COOLING", false);
        ProcessActivity.launchActivity(owner.activity, CoolDownActivity.class, bundle);
        // Finishing after the launch removes ProcessActivity, so going back from CoolDownActivity
        // does not return to the process list.
        owner.activity.finish();
    }
}
