/*
 * Animation host whose onStart, run by start, builds a TransitionLayer and installs it as the root
 * layer. running starts true, and nothing shown changes it.
 */
package unnamed;

import android.content.Context;

public class ScreenHost extends AnimHost {
	private boolean running = true;
	private TransitionLayer transitionLayer;

	public boolean isRunning() {
		return running;
	}

	public ScreenHost(Context context) {
		super(context);
	}

	@Override
	protected void onStart() {
		super.onStart();
		transitionLayer = new TransitionLayer(this);
		setRootLayer(transitionLayer);
	}

}
