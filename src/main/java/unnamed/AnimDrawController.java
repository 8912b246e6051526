/*
 * Redraws a set of registered views on a timer. A ticker thread sends empty messages to a
 * main-thread handler, and that handler invalidates every view in viewList; start and stop drive
 * the ticker.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimDrawController {
    public final String tag = "AnimDrawControler";
    List<View> viewList = new ArrayList<>();
    Handler handler;
    private AnimTicker ticker;

    private AnimDrawController() {
        ticker = new AnimTicker(this, this);
        handler = new InvalidateHandler(this);
    }

    /**
     * Returns a new controller, or null when not called on the main thread.
     */
    public static AnimDrawController create() {

        // The handler built in the constructor takes the calling thread's looper, so this check
        // keeps the invalidation of views on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper())

            return null;

        else

            return new AnimDrawController();

    }

    public void start(int duration) {
        ticker.start(duration);
    }

    public void addView(View view) {
        viewList.add(view);
    }

    public void stop() {
        ticker.stop();
    }


}
