/*
 * Callbacks for the three stages of a force stop run: start, each app, end.
 */
package unnamed;

/**
 * Reports of a force stop run, on the main thread.
 */
public interface ForceStopCallback {
    void onScanStart();

    void onItemCleaned(AppItem item);

    void onScanEnd();
}
