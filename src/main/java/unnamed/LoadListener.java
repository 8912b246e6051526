/*
 * Receives the set of running apps once a load has finished.
 */
package unnamed;

import java.util.Set;

public interface LoadListener {
    void onAppsLoaded(Set<RunningAppEntry> packageStates);
}
