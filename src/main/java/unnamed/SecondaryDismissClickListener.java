/*
 * Click handler that removes ForceActivity's secondary popup view, if one exists, from the
 * activity's window manager.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.dravetra.batterysaver.master.force.ForceActivity;

public class SecondaryDismissClickListener implements View.OnClickListener {

    final ForceActivity activity;

    public SecondaryDismissClickListener(ForceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Only null is checked; a view that is set but already detached makes removeView
            // throw, and the catch logs it.
            if (ForceActivity.getSecondaryPopupView(this.activity) != null) {
                WindowManager windowManager = this.activity.getWindowManager();
                windowManager.removeView(ForceActivity.getSecondaryPopupView(this.activity));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
