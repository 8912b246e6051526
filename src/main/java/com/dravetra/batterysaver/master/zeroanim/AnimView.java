/*
 * Runs a scene frame by frame on the main thread. startAnim resets and starts the ticker, starts
 * the scene and posts AnimFrameRunnable. Each onDraw ticks the ticker and draws the scene's layers
 * at its time. The static getters give code outside the class the frame start, the interval, the
 * stopped flag, the handler and the runnable, for scheduling the next frame. Detaching stops the
 * loop, and a later startAnim runs it again.
 */
package com.dravetra.batterysaver.master.zeroanim;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import unnamed.AnimDrawView;
import unnamed.AnimFrameRunnable;
import unnamed.FrameTicker;
import unnamed.ScreenHost;

/**
 * Runs a ScreenHost's layers frame after frame on the main thread. FrameTicker is its clock: each
 * drawn frame advances the scene time by the frame delay times the time scale.
 */
public class AnimView extends AnimDrawView {
	private final FrameTicker ticker = new FrameTicker();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frameRunnable = new AnimFrameRunnable(this);
	private ScreenHost scene;
	private long frameStartTime;
	/**
	 * Starts true so the first startAnim runs; onDetachedFromWindow sets it back.
	 */
	private boolean stopped = true;

	public AnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAnimTimeScale(float scale) {
		ticker.setSpeed(scale);
	}

	public void setAnimScene(ScreenHost scene) {
		// Call this before startAnim, which calls scene.start with no null check; only onDraw
		// tolerates a missing scene.
		scene.setView(this);
		scene.setLooper(Looper.getMainLooper());
		this.scene = scene;
	}

	/**
	 * Starts the scene and the frame loop; a second call while running does nothing.
	 */
	public void startAnim() {
		if (!stopped)
			return;
		stopped = false;
		ticker.reset();
		ticker.start();
		scene.start();
		handler.post(frameRunnable);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopped = true;
		ticker.stop();
		handler.removeCallbacks(frameRunnable);
	}

	/**
	 * A frame starts when it is asked for; AnimFrameRunnable waits out the rest of the interval
	 * from then, whether or not the view gets drawn.
	 */
	@Override
	public void invalidate() {
		frameStartTime = System.currentTimeMillis();
		super.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (scene == null)
			return;
		ticker.tick();
		// Time and delay are read after the tick, so the layers draw at the time this frame has
		// moved to.
		drawLayers(canvas, scene, ticker.getTime(), ticker.getFrameDelay());
	}

	public static long getFrameStartTime(AnimView view) {
		return view.frameStartTime;
	}

	public static long getFrameInterval(AnimView view) {
		return view.ticker.getFrameDelay();
	}

	public static boolean isStopped(AnimView view) {
		return view.stopped;
	}

	public static Handler getHandler(AnimView view) {
		return view.handler;
	}

	public static Runnable getFrameRunnable(AnimView view) {
		return view.frameRunnable;
	}
}
