/*
 * Runs a background tick thread for a controller. start sets the running flag and spawns a
 * TickRunnable; stop only clears the flag, so the loop exits the next time it checks it.
 */
package unnamed;

public class AnimTicker {
    private final int interval;
    final AnimDrawController owner;
    final AnimDrawController host;
    boolean running;
    private Thread thread;

    public AnimTicker(AnimDrawController owner, AnimDrawController host) {
        this.owner = owner;
        this.interval = 10;
        this.host = host;
    }

    public void stop() {
        running = false;
    }

    public void start(int duration) {
        running = true;
        thread = new Thread(new TickRunnable(this, duration));
        thread.start();
    }
}
