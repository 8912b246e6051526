/*
 * Walks a list of apps one at a time, opening each app's system details page and pausing after
 * each one. Progress reaches a ForceStopCallback on the main thread through small posted
 * runnables. For each app it posts ForceStopItemRunnable, then blocks on a fresh one-count latch
 * for up to 3 seconds and sleeps one more second. An interrupt during that wait posts
 * ForceStopCancelRunnable, an interrupt seen between apps posts ForceStopDoneRunnable, and
 * finishing the list posts ForceStopFinishRunnable. Run on the main thread, it would block that
 * thread for about 4 seconds per app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ForceStopTask implements Runnable {

    private final Context context;
    private final List<AppItem> apps;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread executes run.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Package-visible so the posted runnables can read it; ForceStopFinishRunnable sets it to
     * null.
     */
    ForceStopCallback callback;
    /**
     * volatile so that isRunning, called from another thread, sees the writes made in run.
     */
    private volatile boolean running;
    private CountDownLatch latch;

    ForceStopTask(List<AppItem> runningPackages, Context context, ForceStopCallback callback) {
        // The application context can start activities only with FLAG_ACTIVITY_NEW_TASK, which
        // openAppSettings adds.
        this.context = context.getApplicationContext();
        this.apps = runningPackages;
        this.callback = callback;
    }

    // Opens the app's details page, then waits up to 3 seconds plus one more second.
    private void forceStopAndWait(AppItem item) throws InterruptedException {
        latch = new CountDownLatch(1);
        openAppSettings(item.getPackageName());
        latch.await(3, TimeUnit.SECONDS);
        // Unconditional pause after the wait. Example: 5 apps take up to about 5 × (3 + 1) = 20
        // seconds plus launch time.
        Thread.sleep(1000);
    }

    private void openAppSettings(String packageName) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects whose details page opens.
        intent.setData(Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        context.startActivity(intent);
    }

    private boolean handleInterrupt() {
        boolean interrupted = false;
        // Thread.interrupted clears the flag as it reads it, so the interrupt is consumed here.
        if (Thread.interrupted()) {
            running = false;
            interrupted = true;
        }
        return interrupted;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        running = true;

        for (AppItem app : apps) {
            // The item is reported before its settings page is opened.
            handler.post(new ForceStopItemRunnable(this, app));
            try {
                forceStopAndWait(app);
            } catch (InterruptedException ignored) {
                // An interrupt during await or sleep ends the loop, and the remaining apps are
                // left unprocessed.
                running = false;
                handler.post(new ForceStopCancelRunnable(this));
                return;
            }

            if (handleInterrupt()) {
                handler.post(new ForceStopDoneRunnable(this));
                return;
            }
        }

        // Reached only after the last app; running is cleared right after posting, on this thread.
        handler.post(new ForceStopFinishRunnable(this));
        running = false;
    }
}
