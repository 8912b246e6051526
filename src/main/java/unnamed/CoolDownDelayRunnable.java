package unnamed;

import com.dravetra.batterysaver.master.cooler.ProcessActivity;

public class CoolDownDelayRunnable implements Runnable {
    /**
     * Activity.
     */
    final ProcessActivity activity;

    /**
     * Delay runnable to show {@link CoolDownActivity}.
     *
     * @param activity Activity
     */
    public CoolDownDelayRunnable(ProcessActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity switch waits for the list animation's callback in CoolDownLaunchCallback
     * instead of happening here.
     */
    @Override
    public void run() {
        // Slide animation processes list out.
        // Show CoolDownActivity
        ListSlideAnimations.animateListOut(activity, activity.mListProcess,
                100L, new CoolDownLaunchCallback(this));
    }
}
