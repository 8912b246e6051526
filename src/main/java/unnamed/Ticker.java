/*
 * Contract for a clock moved by tick that reports its frame delay and time.
 */
package unnamed;

public interface Ticker {
	void setSpeed(float speed);

	void reset();

	void start();

	void stop();

	void tick();

	long getFrameDelay();

	long getTime();
}
