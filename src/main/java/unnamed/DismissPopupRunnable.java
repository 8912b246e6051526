/*
 * When run, removes ForceActivity's popup view from the activity's window manager, but only if
 * that view exists and is still attached.
 */
package unnamed;

import android.view.WindowManager;

import com.dravetra.batterysaver.master.force.ForceActivity;

public class DismissPopupRunnable implements Runnable {

    final ForceActivity activity;

    public DismissPopupRunnable(ForceActivity forceActivity) {
        this.activity = forceActivity;
    }

    @Override
    public void run() {
        try {
            // A null window token means the view is not attached, and removeView would throw on
            // it, so such a view is skipped.
            if (ForceActivity.getPopupView(this.activity) != null &&
                    ForceActivity.getPopupView(this.activity).getWindowToken() != null) {

                WindowManager windowManager = this.activity.getWindowManager();
                windowManager.removeView(ForceActivity.getPopupView(this.activity));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
