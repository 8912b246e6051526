/*
 * Loads, off the main thread, the WhiteListManager entries that are also installed, as a set of
 * AppInfo. AsyncTask runs the steps in order: onPreExecute calls the pre-load callback,
 * doInBackground runs loadApps, and onPostExecute hands the set to the listener on the main
 * thread. Either callback may be null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import com.github.belvilio.systempanel.data.PackageHome;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppLoadTask extends AsyncTask<Void, Void, Set<AppInfo>> {
	private PreLoadListener callback;
	private OnAppsLoadedListener listener;
	private Context context;

	public AppLoadTask(Context context, OnAppsLoadedListener listener, PreLoadListener callback) {
		this.listener = listener;
		this.callback = callback;
		this.context = context;
	}

	public synchronized Set<AppInfo> loadApps() {
		Map<String, PackageInfo> packages = PackageHome.getInstalledPackages(context, true);
		Set<AppInfo> ret = new HashSet<AppInfo>();
		for (PackageEntry entry : WhiteListManager.getInstance(context).getEntries()) {
			PackageInfo info = packages.get(entry.getPackageName());
			// Drops entries that are not installed, and drops this app's own package.
			if (info != null && !info.packageName.equals(context.getPackageName()))
				ret.add(AppInfo.create(context, entry.getPackageName(), entry.getLabel(), info));
		}
		return ret;
	}

	@Override
	protected Set<AppInfo> doInBackground(Void... args) {
		return loadApps();
	}

	@Override
	protected void onPostExecute(Set<AppInfo> result) {
		super.onPostExecute(result);
		if (listener != null)
			listener.onAppsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (callback != null)
			callback.onPreLoad();
	}

}
