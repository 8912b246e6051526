/*
 * Notified just before the app loader starts its background work.
 */
package unnamed;

public interface PreLoadListener {
    void onPreLoad();
}
