/*
 * Handles every message, whatever its what value, by invalidating each view registered with the
 * owning controller, so the views redraw on this handler's looper thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class InvalidateHandler extends Handler {
    final AnimDrawController owner;

    InvalidateHandler(AnimDrawController owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        for (View view : owner.viewList) {
            view.invalidate();
        }
    }
}
