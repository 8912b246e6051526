/*
 * Callback through which a Shimmerable view reports that it is ready.
 */
package unnamed;

import android.view.View;

/**
 * Told when a Shimmerable view has finished its setup, so a waiting shimmer can start.
 */
public interface AnimationSetupCallback {
    void onSetupComplete(View view);
}
