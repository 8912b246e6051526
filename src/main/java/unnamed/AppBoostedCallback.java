/*
 * Connects a force stop run to the progress view. Of the three reports, it forwards only each
 * stopped app, through the view's static notifyAppBoosted, and it ignores scan start and end.
 */
package unnamed;

import com.dravetra.batterysaver.master.force.PowerBoostAnimationView;

/**
 * Shows each app in the progress view as it is reached.
 */
public class AppBoostedCallback implements ForceStopCallback {

    final PowerBoostAnimationView view;

    public AppBoostedCallback(PowerBoostAnimationView view) {
        this.view = view;
    }

    @Override
    public void onScanStart() {
    }

    @Override
    public void onItemCleaned(AppItem item) {
        // The view is passed in because notifyAppBoosted is static.
        PowerBoostAnimationView.notifyAppBoosted(view, item);
    }

    @Override
    public void onScanEnd() {
    }
}
