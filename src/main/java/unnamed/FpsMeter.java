/*
 * Uses the same windowed frame counting as FpsCounter, but it resets the count each second and
 * never exposes it.
 */
package unnamed;

public class FpsMeter {
	private int frames;
	private long lastTime;

	public void countFrame() {
		if (lastTime == 0 || System.currentTimeMillis() - lastTime >= 1100) {
			lastTime = System.currentTimeMillis();
			frames = 0;
			return;
		}

		frames++;
		if (System.currentTimeMillis() - lastTime >= 1000) {
			lastTime = System.currentTimeMillis();
			frames = 0;
		}
	}
}
