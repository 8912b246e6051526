/*
 * A process-wide singleton between ForceStopTask and the screens. queue stores a copy of the
 * chosen apps. start hands that copy to a new ForceStopTask on a new thread, with this manager as
 * the task's callback, and every report the task sends is passed on to all registered callbacks.
 * Call queue before start, because each start builds its task from the current queue.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the apps picked for a boost and runs ForceStopTask over them on its own thread, passing
 * its reports to every registered callback. PowerBoostService asks it whether a force stop is on.
 */
public class PowerBoostManager implements ForceStopCallback {

    private static PowerBoostManager instance;

    /**
     * Copy-on-write lets a report loop run while callbacks are added or removed from another
     * thread, with no ConcurrentModificationException.
     */
    private final List<ForceStopCallback> callbacks = new CopyOnWriteArrayList<>();
    private List<AppItem> apps = new ArrayList<>();
    private ForceStopTask task;
    private Thread thread;

    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized PowerBoostManager getInstance() {
        if (instance == null) {
            instance = new PowerBoostManager();
        }
        return instance;
    }

    public void queue(List<AppItem> apps) {
        // A copy, so later changes to the caller's list do not reach a run.
        this.apps = new ArrayList<>(apps);
    }

    public void addCallback(ForceStopCallback callback) {
        // A callback added twice is kept once, so it is not told each report twice.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ForceStopCallback callback) {
        callbacks.remove(callback);
    }

    public void start(Context context) {
        task = new ForceStopTask(apps, context, this);
        thread = new Thread(task);
        thread.start();
    }

    /**
     * Interrupts the running task, which then reports the end.
     */
    public void cancel() {
        if (thread != null) {
            // Before the first start, or after reset, thread is null and nothing happens.
            thread.interrupt();
        }
    }

    public boolean isForceStopping() {
        // False before any start and after reset.
        return task != null && task.isRunning();
    }

    /**
     * Stops what is running and forgets the queue, so the next boost starts afresh.
     */
    public void reset() {
        // cancel has to run before the fields are cleared, because it needs the thread reference.
        cancel();
        apps = new ArrayList<>();
        task = null;
        thread = null;
    }

    @Override
    public void onScanStart() {
        // Reports go to the callbacks in the order they were added.
        for (ForceStopCallback callback : callbacks) {
            callback.onScanStart();
        }
    }

    @Override
    public void onItemCleaned(AppItem item) {
        for (ForceStopCallback callback : callbacks) {
            callback.onItemCleaned(item);
        }
    }

    @Override
    public void onScanEnd() {
        for (ForceStopCallback callback : callbacks) {
            callback.onScanEnd();
        }
    }
}
