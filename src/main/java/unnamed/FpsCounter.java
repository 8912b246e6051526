/*
 * Counts frames in one-second windows. The first call, or a gap of 1100 ms or more, restarts the
 * window without counting that frame. takeFps returns the last full count once and then zeroes it.
 */
package unnamed;

class FpsCounter {
	int frames;
	int fps;
	long lastTime;
	final FrameTicker ticker;

	FpsCounter(FrameTicker ticker) {
		this.ticker = ticker;
	}

	void countFrame() {
		if (lastTime == 0 || System.currentTimeMillis() - lastTime >= 1100) {
			lastTime = System.currentTimeMillis();
			frames = 0;
			return;
		}

		frames++;
		if (System.currentTimeMillis() - lastTime >= 1000) {
			fps = frames;
			lastTime = System.currentTimeMillis();
			frames = 0;
		}
	}

	int takeFps() {
		int ret = fps;
		fps = 0;
		return ret;
	}
}
