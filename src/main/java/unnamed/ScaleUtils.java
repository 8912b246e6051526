/*
 * Scales a size given for a 1920-pixel height; 800 at height 1280 gives 533.
 */
package unnamed;

public class ScaleUtils {

	public static int scaleByHeight(int size, int height) {
		return (int)(1f * size * height / 1920);
	}
}
