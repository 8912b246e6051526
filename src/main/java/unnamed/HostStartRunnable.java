/*
 * When run, calls the host listener's onStart, but only if a listener is set.
 */
package unnamed;

class HostStartRunnable implements Runnable {
	final AnimHost host;

	HostStartRunnable(AnimHost host) {
		this.host = host;
	}

	@Override
	public void run() {
		if (host.listener != null) {
			host.listener.onStart();
		}
	}
}
