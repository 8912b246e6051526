/*
 * Advances a time value by one frame delay per tick, scaled by speed. Each tick feeds the
 * FpsCounter. When it reports more than 25 fps, the delay becomes 1000/fps, so 50 fps gives 20 ms;
 * otherwise the delay stays at 16 ms.
 */
package unnamed;

public class FrameTicker implements Ticker {
	private long frameDelay = 1000 / 60;
	private long time;
	private float speed = 1.0f;

	private final FpsCounter counter;

	public FrameTicker() {
		counter = new FpsCounter(this);
		frameDelay = 1000 / 60;
	}

	@Override
	public void start() {
	}

	@Override
	public void setSpeed(float v) {
		this.speed = v;
	}

	@Override
	public void reset() {
		time = 0;
	}

	@Override
	public void stop() {

	}

	@Override
	public void tick() {
		counter.countFrame();
		int fps = counter.takeFps();
		if (fps > 25)
			frameDelay = 1000 / fps;

		time += frameDelay * speed;
	}

	@Override
	public long getFrameDelay() {
		return (long)(frameDelay * speed);
	}

	@Override
	public long getTime() {
		return time;
	}

}
