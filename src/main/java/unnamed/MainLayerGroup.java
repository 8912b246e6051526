/*
 * Builds the main scene from a gradient background, ten bubbles and a black hole, added in that
 * order so they draw back to front. On each size change it scatters every bubble and meteor at
 * random and then enlarges the first two bubbles. Each draw, it draws the children, re-randomizes
 * meteors whose animation has ended, and handles finished explosions.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainLayerGroup extends LayerGroup {
	private GradientBackgroundLayer background;
	private final Random random;
	private final List<BubbleLayer> bubbles;
	private final List<MeteorLayer> meteors;
	final List<DrawableAnimLayer> explosions;
	private final BlackHoleLayer blackHole;
	final LimitedPool<DrawableAnimLayer> layerPool;
	private int width;
	private int height;

	public MainLayerGroup(AnimHost host) {
		super(host);

		background = new GradientBackgroundLayer(host, 0xFF393B7C, 0xFF171637);
		random = new Random();
		bubbles = new ArrayList<BubbleLayer>();
		meteors = new ArrayList<MeteorLayer>();
		explosions = new ArrayList<DrawableAnimLayer>();
		layerPool = new LimitedPool<DrawableAnimLayer>(LayerFactory.create(host), 3);

		addLayer(background);

		for (int i = 0; i < 10; i++) {
			BubbleLayer bubble = new BubbleLayer(host);
			bubbles.add(bubble);
			addLayer(bubble);
		}

		blackHole = new BlackHoleLayer(host);
		addLayer(blackHole);

	}

	@Override
	protected void onSizeChanged(int w, int h) {
		this.width = w;
		this.height = h;
		super.onSizeChanged(w, h);

		for (BubbleLayer bubble : bubbles)
			bubble.randomize(random, width, height);

		// Makes bubble 0 14x14 and bubble 1 9x9, keeping their random top-left corners.
		BubbleLayer bubble0 = bubbles.get(0);
		RectF r0 = bubble0.getBounds();
		r0.right = r0.left + 14;
		r0.bottom = r0.top + 14;
		bubble0.getBounds().set(r0);

		BubbleLayer bubble1 = bubbles.get(1);
		RectF r1 = bubble1.getBounds();
		r1.right = r1.left + 9;
		r1.bottom = r1.top + 9;
		bubble1.getBounds().set(r1);

		for (MeteorLayer meteor : meteors) {
			meteor.randomize(random, width, height);
		}

	}

	@Override
	public void onDraw(Canvas canvas, int w, int h, long t, long d) {
		super.onDraw(canvas, w, h, t, d);

		for (MeteorLayer meteor : meteors) {
			if (meteor.isFinished())
				meteor.randomize(random, w, h);
		}

		// Removing from explosions inside this for-each loop would throw
		// ConcurrentModificationException, so each removal is posted or queued through the host.
		for (DrawableAnimLayer layer : explosions) {
			if (layer.isFinished()) {
				host.postOrQueue(new LayerRemover(this, layer));
			}
		}
	}

	public boolean hasNoExplosions() {
		return explosions.size() == 0;
	}

}
