/*
 * Hosts a tree of layers for an animation. It owns a RootLayerGroup and a Handler on a chosen
 * Looper. Tasks given to postOrQueue before start are kept in a list; start posts them to the
 * handler, runs the onStart hook, and posts a HostStartRunnable that tells the listener. setLooper
 * must be called before start, because the handler is created only there.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dravetra.batterysaver.master.BatteryApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class AnimHost extends ContextWrapper {
	private final RootLayerGroup layers;
	private Handler handler;
	private View view;
	private Layer rootLayer;
	/**
	 * Written by start and read by postOrQueue; volatile makes the write visible to any thread.
	 */
	private volatile boolean started = false;
	private final List<Runnable> pendingTasks;
	AnimationListener listener;

	private void scheduleListener() {
		BatteryApplication.post(new HostStartRunnable(this));
	}

	/**
	 * Posts in insertion order. start is the only caller, and the started flag limits it to one
	 * run.
	 */
	private void runPending() {
		for (Runnable r : pendingTasks)
			handler.post(r);
	}

	protected void onStart() {
	}

	public AnimHost(Context context) {
		super(new ResourceContext(context.getApplicationContext()));
		layers = new RootLayerGroup(this);
		pendingTasks = new ArrayList<Runnable>();
	}

	public RootLayerGroup getLayers() {
		return layers;
	}

	public void setLooper(Looper looper) {
		handler = new Handler(looper);
	}

	public void postOrQueue(Runnable r) {
		if (started) {
			handler.post(r);
		} else {
			pendingTasks.add(r);
		}
	}

	public void setView(View view) {
		if (!AnimDrawView.class.isInstance(view))
			throw new IllegalAccessError("view must be AnimDrawView");
		this.view = view;
	}

	/**
	 * Replaces any previous root and inserts the new one at index 0, so it is drawn first, beneath
	 * later children of the group.
	 */
	protected final void setRootLayer(Layer root) {
		if (rootLayer != null)
			layers.removeLayer(rootLayer);

		rootLayer = root;
		layers.insertLayer(rootLayer, 0);
	}

	public void setListener(AnimationListener listener) {
		this.listener = listener;
	}

	public final void start() {
		if (!started) {
			started = true;
			runPending();
			onStart();
			scheduleListener();
		}
	}
}
