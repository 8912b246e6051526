package unnamed;

class TickRunnable implements Runnable {
    final AnimTicker timer;
    final int duration;

    TickRunnable(AnimTicker timer, int duration) {
        this.timer = timer;
        this.duration = duration;
    }

    @Override
    public void run() {
        // With a duration of 100, count runs from 0 to 10, so 11 redraws are posted.
        int count = 0;
        // posts a redraw every 10 ms until the duration has passed or the ticker is stopped
        while (count * 10 <= duration && timer.running) {
            if (timer.host.handler != null)
                timer.host.handler.sendEmptyMessage(0);
            count++;
            try {
                // An interrupt is only logged. The loop goes on until the duration or the flag
                // ends it.
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
