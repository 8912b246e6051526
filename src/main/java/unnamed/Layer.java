/*
 * Base for drawable layers; it holds the host and a visible flag. updateSize calls onSizeChanged
 * only when the width or height differs from the last one. attach resets the remembered size to
 * -1, so a re-attached layer gets onSizeChanged on its next updateSize.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class Layer {
	protected AnimHost host;
	private boolean visible = true;
	private int lastWidth = -1;
	private int lastHeight = -1;
	private boolean attached = false;

	public Layer(AnimHost host) {
		this.host = host;
	}

	void attach() {
		lastWidth = lastHeight = -1;
		attached = true;
	}

	void detach() {
		attached = false;
	}

	protected void onSizeChanged(int w, int h) {

	}

	protected abstract void onDraw(Canvas canvas, int w, int h, long t, long d);

	public void setVisible(boolean v) {
		this.visible = v;
	}

	public boolean isVisible() {
		return visible;
	}

	void updateSize(int w, int h) {
		if (w != lastWidth || h != lastHeight) {
			lastWidth = w;
			lastHeight = h;
			onSizeChanged(lastWidth, lastHeight);
		}
	}

}
