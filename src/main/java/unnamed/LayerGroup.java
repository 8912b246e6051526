/*
 * Layer that holds an ordered list of child layers. onDraw draws the visible children in list
 * order, so later children paint over earlier ones. updateSize makes its own size check and then
 * passes the size to every child.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class LayerGroup extends Layer {
	private final List<Layer> children;

	public LayerGroup(AnimHost host) {
		super(host);
		children = new ArrayList<Layer>();
	}

	public int getChildCount() {
		return children.size();
	}

	public Layer getChild(int index) {
		return children.get(index);
	}

	protected void onDraw(Canvas canvas, int w, int h, long t, long d) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			Layer child = getChild(i);
			if (child.isVisible())
				child.onDraw(canvas, w, h, t, d);
		}
	}

	public void addLayer(Layer l) {
		insertLayer(l, getChildCount());
	}

	/**
	 * pos may equal the child count to append, and adding a layer twice throws. With 3 children,
	 * pos 3 appends and pos 4 throws.
	 */
	public void insertLayer(Layer l, int pos) {
		if (pos < 0 || pos > getChildCount())
			throw new IllegalArgumentException("illegal index");

		if (children.contains(l))
			throw new IllegalStateException("layer had be added previous");

		children.add(pos, l);
		l.attach();
	}

	@Override
	public void updateSize(int w, int h) {
		super.updateSize(w, h);

		int count = getChildCount();
		for (int i = 0; i < count; i++)
			getChild(i).updateSize(w, h);
	}

	public void removeLayer(Layer l) {
		children.remove(l);
		l.detach();
	}

}
