/*
 * An AsyncTask that shows progress before it starts, builds the app set in doInBackground through
 * loadProcesses, and hands the result to the listener on the main thread. Items are kept in a map
 * by package, so several processes of one app merge into one item whose memory adds up. Battery
 * shares are set only after the loop, once the total memory is known.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Debug;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the running apps on a background thread: one item per package, leaving out system apps,
 * the black list (this app included) and the white list. An app's battery share is its part of
 * the memory all listed apps hold.
 */
public class ProcessLoadTask extends AsyncTask<Void, Void, Set<AppItem>> {
    private final Context context;
    private final ProcessLoadListener listener;
    private final ProgressListener progressListener;

    public ProcessLoadTask(Context context, ProcessLoadListener listener, ProgressListener progressListener) {
        // The application context keeps the task from holding an activity after that activity has
        // ended.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.progressListener = progressListener;
    }

    public Set<AppItem> loadProcesses() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = context.getPackageManager();
        List<String> blackList = AppInfoHelper.getBlackList();
        List<String> whiteList = WhiteListManager.getInstance(context).getPackageNames();
        Map<String, AppItem> apps = new HashMap<>();
        long totalSize = 0;

        // The result can be null, in which case the loop is skipped and an empty set is returned.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // A process named "package:name" belongs to that package.
                String packageName = process.processName.split(":")[0];
                if (blackList.contains(packageName) || whiteList.contains(packageName)
                        || ModeSettings.isSystemApp(context, packageName)) {
                    continue;
                }
                AppItem item = apps.get(packageName);
                if (item == null) {
                    try {
                        ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                        item = new AppItem(packageName, String.valueOf(info.loadLabel(packageManager)),
                                info.loadIcon(packageManager));
                    } catch (PackageManager.NameNotFoundException e) {
                        // A package that can no longer be found is skipped and adds nothing to the
                        // total.
                        continue;
                    }
                    apps.put(packageName, item);
                }
                // Each process adds its memory to its app and to the total that the shares are
                // based on.
                long size = getProcessMemory(activityManager, process.pid);
                item.addSize(size);
                totalSize += size;
            }
        }

        for (AppItem item : apps.values()) {
            // E.g. apps of 30 MB and 90 MB make a total of 120 MB, which gives shares of 25 and
            // 75. A total of 0 gives every app 0, so nothing is divided by zero.
            item.setBatteryUsage(totalSize == 0 ? 0f : item.getSize() * 100f / totalSize);
        }
        // A new set of the map's values, so the returned set does not depend on the map.
        return new HashSet<>(apps.values());
    }

    /**
     * The process's proportional memory in bytes, 0 if it cannot be read.
     */
    private long getProcessMemory(ActivityManager activityManager, int pid) {
        try {
            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid});
            // getTotalPss is in kB, and multiplying by 1024 gives bytes. Any failure in reading
            // counts as 0 bytes.
            return memoryInfo[0].getTotalPss() * 1024L;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before the background work. Either listener may be null.
        if (progressListener != null)
            progressListener.showProgress();
    }

    @Override
    protected Set<AppItem> doInBackground(Void... params) {
        return loadProcesses();
    }

    @Override
    protected void onPostExecute(Set<AppItem> result) {
        super.onPostExecute(result);
        // Runs on the main thread after loadProcesses returns.
        if (listener != null)
            listener.onProcessesLoaded(result);
    }
}
