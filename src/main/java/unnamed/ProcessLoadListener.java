package unnamed;

import java.util.Set;

/**
 * Receives the running apps on the main thread once ProcessLoadTask has read them.
 */
public interface ProcessLoadListener {
    void onProcessesLoaded(Set<AppItem> processes);
}
