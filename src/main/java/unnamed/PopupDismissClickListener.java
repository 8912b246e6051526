/*
 * Click handler that removes ForceActivity's popup view from the activity's window manager.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.dravetra.batterysaver.master.force.ForceActivity;

public class PopupDismissClickListener implements View.OnClickListener {

    final ForceActivity activity;

    public PopupDismissClickListener(ForceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            WindowManager windowManager = this.activity.getWindowManager();
            // There is no null or attachment check here, unlike DismissPopupRunnable; any failure,
            // such as removing a view twice, is caught and logged.
            windowManager.removeView(ForceActivity.getPopupView(this.activity));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
