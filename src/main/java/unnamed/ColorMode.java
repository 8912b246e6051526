/*
 * Two colour models, each with a fixed integer code.
 */
package unnamed;

public enum ColorMode {
	RGB(0),
	HSV(1);

	int code;

	ColorMode(int code) {
		this.code = code;
	}
}
