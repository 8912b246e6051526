/*
 * Loads, off the UI thread, the running processes that can be offered for whitelisting. The
 * AsyncTask first calls onPreExecute, which notifies the pre-load listener. doInBackground then
 * builds a set of RunningAppEntry from the live process list, and onPostExecute hands that set to
 * the load listener on the UI thread. The whitelisted package names are read once, in the
 * constructor, so packages whitelisted after construction are not filtered out.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import com.github.belvilio.systempanel.data.PackageHome;
import com.github.belvilio.systempanel.device.ProcessState;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InstalledAppsLoader extends AsyncTask {
    private LoadListener listener;
    private PreLoadListener preListener;
    private Context context;
    private List<String> whitelistedPkgs;

    public InstalledAppsLoader(Context context, LoadListener listener, PreLoadListener preListener) {
        this.listener = listener;
        this.preListener = preListener;
        this.context = context;
        whitelistedPkgs = WhiteListManager.getInstance(this.context).getPackageNames();
    }

    public synchronized Set<RunningAppEntry> collectApps() {
        // A process is kept only if its command line is a key in this map; every other process is
        // skipped.
        Map<String, PackageInfo> infoMap = PackageHome.getInstalledPackages(context, true);
        // RunningAppEntry defines no equals, so two processes of one package give two entries.
        Set<RunningAppEntry> apps = new HashSet<RunningAppEntry>();

        for (ProcessState state : ProcessState.all()) {
            PackageInfo pinfo = infoMap.get(state.getCommandLine());
            if (pinfo == null)
                continue;
            // Skips this app itself, and then any package already whitelisted.
            if (pinfo.packageName.equals(context.getPackageName()))
                continue;
            if (whitelistedPkgs.contains(pinfo.packageName))
                continue;
            // Non-system apps are always offered; system apps are offered only when they are
            // listed in the default whitelist.
            if (!ModeSettings.isSystemApp(context, pinfo.packageName))
                apps.add(RunningAppEntry.create(context, state, pinfo));
            else if (ModeSettings.isSystemApp(context, pinfo.packageName) && WhiteListManager.defaultWhitelist.contains(pinfo.packageName)) {
                apps.add(RunningAppEntry.create(context, state, pinfo));
            }
        }

        return apps;
    }

    protected Set<RunningAppEntry> collectAppsInBackground(Void... params) {
        return collectApps();
    }

    protected void notifyLoaded(Set<RunningAppEntry> packageStates) {
        // Runs on the UI thread by way of onPostExecute; with a null listener the result is
        // dropped.
        super.onPostExecute(packageStates);

        if (listener != null)
            listener.onAppsLoaded(packageStates);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return collectAppsInBackground((Void[]) params);

    }

    @Override
    protected void onPostExecute(Object o) {
        notifyLoaded((Set<RunningAppEntry>) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (preListener != null)
            preListener.onPreLoad();
    }
}
