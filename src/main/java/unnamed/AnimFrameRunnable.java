package unnamed;

import com.dravetra.batterysaver.master.zeroanim.AnimView;

public class AnimFrameRunnable implements Runnable {

	final AnimView view;

	public AnimFrameRunnable(AnimView view) {
		this.view = view;
	}

	@Override
	public void run() {
		long delta = System.currentTimeMillis() - AnimView.getFrameStartTime(view);
		view.invalidate();
		// wait out whatever is left of the frame interval before the next frame
		long time = AnimView.getFrameInterval(view) - delta;
		// Rescheduling stops once the view is stopped. A frame that overran its interval is posted
		// immediately.
		if (!AnimView.isStopped(view)) {
			if (time > 0) {
				AnimView.getHandler(view).postDelayed(AnimView.getFrameRunnable(view), time);
			} else {
				AnimView.getHandler(view).post(AnimView.getFrameRunnable(view));
			}
		}
	}

}
