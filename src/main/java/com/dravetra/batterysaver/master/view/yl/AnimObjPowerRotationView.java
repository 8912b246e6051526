/*
 * Wraps the gauge dial in a RelativeLayout built from an inflated layout. Binding turns the dial's
 * indicator off, sets its process to 100 and registers it with an AnimDrawController. setDuration
 * runs a timing animator whose listener receives this view and the duration. stopAnimation cancels
 * that animator, the dial's animators and the controller.
 */
package com.dravetra.batterysaver.master.view.yl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravetra.batterysaver.master.R;

import unnamed.AnimDrawController;
import unnamed.AnimationsEndListener;
import unnamed.RotationAnimListener;

public class AnimObjPowerRotationView extends RelativeLayout {

	private AnimObjPowerGaugeDialView dialView;
	private AnimDrawController controller;
	private ValueAnimator rotationAnimator;
	private AnimationsEndListener animationsEndListener;

	public AnimObjPowerRotationView(Context context) {
		super(context);
		inflateView(context);
	}

	public AnimObjPowerRotationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateView(context);
	}

	public AnimObjPowerRotationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflateView(context);
	}

	public static AnimObjPowerGaugeDialView getDialView(AnimObjPowerRotationView view) {
		return view.dialView;
	}

	private void inflateView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// With a null root, the layout's own root layout parameters are not applied, and addView
		// gives it default parameters instead.
		View view = inflater.inflate(R.layout.layout_booster_power_rotation_anim, null);
		addView(view);
		bindViews(view);
	}

	private void bindViews(final View view) {
		// The cast requires this id to resolve to an AnimObjPowerGaugeDialView in the inflated
		// layout.
		dialView = (AnimObjPowerGaugeDialView) view.findViewById(R.id.power_gauge_view);
		dialView.setViewType(0);
		// 100 is accepted only when the dial's maxProcess is at least 100, which holds for the
		// default of 100.
		dialView.setProcess(100);
		controller = AnimDrawController.create();
		// A null controller is tolerated here and in stopAnimation.
		if (null != controller) controller.addView(dialView);
	}

	public static AnimDrawController getController(AnimObjPowerRotationView view) {
		return view.controller;
	}

	public static AnimationsEndListener getAnimationsEndListener(AnimObjPowerRotationView view) {
		return view.animationsEndListener;
	}

	public void stopAnimation() {
		if (rotationAnimator != null && rotationAnimator.isStarted()) {
			rotationAnimator.cancel();
		}
		// The dial is cancelled even when no rotation animator exists, so this can run before
		// setDuration.
		dialView.cancelAnimators();
		if (controller != null) controller.stop();
	}

	public void setAnimationsEndListener(AnimationsEndListener animationsEndListener) {
		this.animationsEndListener = animationsEndListener;
	}

	public void setDuration(int duration) {
		// The animator carries no real values and only measures duration. RotationAnimListener
		// receives the same duration. An earlier run is dropped without reporting its end.
		if (rotationAnimator != null) {
			rotationAnimator.removeAllListeners();
			rotationAnimator.cancel();
		}
		rotationAnimator = ValueAnimator.ofInt(0);
		rotationAnimator.setDuration(duration);
		rotationAnimator.addListener(new RotationAnimListener(this, duration));
		rotationAnimator.start();
	}
}
