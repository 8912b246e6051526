/*
 * Callback that receives the set of loaded apps.
 */
package unnamed;

import java.util.Set;

public interface OnAppsLoadedListener {

	void onAppsLoaded(Set<AppInfo> apps);

}
