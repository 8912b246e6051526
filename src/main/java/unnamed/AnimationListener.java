/*
 * Callback for the moment an AnimHost's scene begins.
 */
package unnamed;

/**
 * Told when an AnimHost's scene has started.
 */
public interface AnimationListener {
	void onStart();
}
