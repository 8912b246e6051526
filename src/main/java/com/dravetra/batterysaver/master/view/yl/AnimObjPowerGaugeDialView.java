/*
 * Draws a circular power gauge: an indicator mark, an inner ring of 120 segments and an outer ring
 * of 100 segments, with each ring split into a gap and a filled stretch that is tinted and faded
 * by alpha. onDraw recomputes dialSize and centerX from the width on every frame, derives progress
 * as process / maxProcess, then draws the indicator, the 120 ring and the 100 ring in that order.
 * The drawing reads shared fields (alpha, startIndex, arcProgress, tickOffset, sweepOffset, the
 * phase flags), which the static accessors let outside code read and write. startAnimation sets
 * both phase flags true and starts four ValueAnimators with listener objects, and the draw methods
 * clear each flag once its intro stage has passed. cancelAnimators stops any of the four that were
 * started.
 */
package com.dravetra.batterysaver.master.view.yl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dravetra.batterysaver.master.R;

import unnamed.DimensionUtils;
import unnamed.GaugePulseListener;
import unnamed.GaugeStepListener;
import unnamed.GaugeSweepListener;
import unnamed.GaugeTickListener;

public class AnimObjPowerGaugeDialView extends View {
	private Paint arcPaint;

	/**
	 * AnimObjPowerRotationView sets this to 0, which turns the indicator off for that host.
	 */
	private int viewType = 1;
	/**
	 * Each factor is 1, so every colour shift below is 1 × alpha × a fraction, truncated by the
	 * int cast.
	 */
	private int rectRedFactor = Math.abs(1);
	private int rectGreenFactor = Math.abs(1);
	private int rectBlueFactor = Math.abs(1);
	private int lineRedFactor = Math.abs(1);
	private int lineGreenFactor = Math.abs(1);
	private int lineBlueFactor = Math.abs(1);

	/**
	 * Sets rectangle opacity (155 × alpha) and line opacity (255 × (1 − alpha)), and the 0.05, 0.1
	 * and 0.8 thresholds choose which shapes are drawn.
	 */
	private float alpha;
	private int baseColor;
	private int activeColor;
	private int process;
	private int maxProcess;

	/**
	 * startAnimation creates all four again, and cancelAnimators cancels the ones that are
	 * started.
	 */
	private ValueAnimator pulseAnimator;
	private ValueAnimator stepAnimator;
	private ValueAnimator sweepAnimator;
	private ValueAnimator tickAnimator;

	/**
	 * Half the width, used as both the x and the y of every rotation pivot, so the dial is centred
	 * at (centerX, centerX).
	 */
	private int centerX;
	/**
	 * Start of the filled stretch in the 100 ring after its intro, and a colour reference in both
	 * rings.
	 */
	private int startIndex = 0;
	private float progress;
	private int tickOffset = 0;//刻度偏移
	private int sweepOffset = 0;
	private int arcProgress = 0;
	private Paint tickPaint;
	private int dialSize;
	/**
	 * Only startAnimation sets these true, and each draw method sets its own flag false once its
	 * offset leaves the intro range.
	 */
	private boolean phase100 = true;
	private boolean phase120 = true;
	private int lastProcess = 0;
	/**
	 * Intro lengths in offset units, and startAnimation adds twice each to its sweep and tick
	 * animator end values.
	 */
	private int offset100 = 10;
	private int offset120 = 12;
	/**
	 * startAnimation sets this to 1, and otherwise it changes only through the static accessors.
	 */
	private int animationState = 1;

	/**
	 * All three constructors call initAttributes, this one with null attributes, so only the
	 * defaults apply.
	 */
	public AnimObjPowerGaugeDialView(Context context) {
		super(context);
		initAttributes(null, 0);
	}

	public AnimObjPowerGaugeDialView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs, 0);
	}

	public AnimObjPowerGaugeDialView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs, defStyle);
	}

	/**
	 * Each static accessor takes the view as an argument and returns the value it stored or read,
	 * so a caller can update private state in one expression.
	 */
	public static float setProgress(AnimObjPowerGaugeDialView view, float progress) {
		view.progress = progress;
		return progress;
	}

	public static int setArcProgress(AnimObjPowerGaugeDialView view, int arcProgress) {
		view.arcProgress = arcProgress;
		return arcProgress;
	}

	public static boolean isPhase120(AnimObjPowerGaugeDialView view) {
		return view.phase120;
	}

	public static float setGaugeAlpha(AnimObjPowerGaugeDialView view, float alpha) {
		view.alpha = alpha;
		return alpha;
	}

	public static int getArcProgress(AnimObjPowerGaugeDialView view) {
		return view.arcProgress;
	}

	public static int setTickOffset(AnimObjPowerGaugeDialView view, int tickOffset) {
		view.tickOffset = tickOffset;
		return tickOffset;
	}

	public static int setSweepOffset(AnimObjPowerGaugeDialView view, int sweepOffset) {
		view.sweepOffset = sweepOffset;
		return sweepOffset;
	}

	public static boolean isPhase100(AnimObjPowerGaugeDialView view) {
		return view.phase100;
	}

	public static int getSweepOffset(AnimObjPowerGaugeDialView view) {
		return view.sweepOffset;
	}

	public static int setStartIndex(AnimObjPowerGaugeDialView view, int startIndex) {
		view.startIndex = startIndex;
		return startIndex;
	}

	public static int getAnimationState(AnimObjPowerGaugeDialView view) {
		return view.animationState;
	}

	public static int setLastProcess(AnimObjPowerGaugeDialView view, int lastProcess) {
		view.lastProcess = lastProcess;
		return lastProcess;
	}

	public static int getLastProcess(AnimObjPowerGaugeDialView view) {
		return view.lastProcess;
	}

	public static int setAnimationState(AnimObjPowerGaugeDialView view, int animationState) {
		view.animationState = animationState;
		return animationState;
	}

	public static int getProcess(AnimObjPowerGaugeDialView view) {
		return view.process;
	}

	/**
	 * Unlike the instance setProcess, this one has no range check, leaves lastProcess unchanged
	 * and does not invalidate.
	 */
	public static int setProcess(AnimObjPowerGaugeDialView view, int process) {
		view.process = process;
		return process;
	}

	/**
	 * Only viewType 1 draws anything; any other value leaves the indicator off. progressGap is the gap
	 * from progress forward to this.progress, wrapped into [0, 1). For example, this.progress 0.2
	 * and progress 0.9 give progressGap = 0.3, so the rotation is 3.6 + 108 = 111.6 degrees.
	 */
	private void drawIndicator(float progress, Canvas canvas) {
		switch (viewType) {
			case 1:
				canvas.save();
				float progressGap = 0f;
				if (this.progress >= progress) {
					progressGap = this.progress - progress;
				} else {
					progressGap = 1 - progress + this.progress;
				}
				arcPaint.setColor(baseColor);
				// The pivot is the dial centre, and the extra 3.6 degrees is one 100-ring step.
				canvas.rotate(3.6f + 360f * progressGap, centerX, centerX);

				float indicatorX = (float) centerX;
				// dialSize / 2 is integer division done before the multiplication. For example,
				// dialSize 540 gives 270 × 0.67 = 180.9 above the centre and a radius of 270 ×
				// 0.03 = 8.1.
				float indicatorY = (float) centerX - (float) (dialSize / 2 * 0.67);
				float indicatorRadius = (float) (dialSize / 2 * 0.03);

				// The oval's box starts at indicatorX, and startLeft only feeds startRight. With
				// radius 8.1 the box is 10 + 16.2 = 26.2 wide and 16.2 − 5 = 11.2 tall.
				float startTop = indicatorY - (10);
				float startLeft = indicatorX + (10);
				float startRight = startLeft + 2 * indicatorRadius;
				float startBottom = startTop + 2 * indicatorRadius - 5;
				if (alpha > 0.1) {
					canvas.drawOval(new RectF(indicatorX, startTop, startRight, startBottom), arcPaint);
				} else {
					canvas.drawCircle(centerX, (float) centerX - (float) (dialSize / 2 * 0.67), (float) (dialSize / 2 * 0.03), arcPaint);
				}
				// Undoing the rotation leaves the segment rings to start from an unrotated canvas.
				canvas.restore();
				break;
		}
	}

	private void drawSegments120(int color, float progress, Canvas canvas) {
		canvas.save();
		tickPaint.setStrokeWidth(2);
		tickPaint.setColor(color);

		arcPaint.setStrokeWidth(2);
		arcPaint.setColor(baseColor);
		int count = 1;
		// This local copy shadows the field for the rest of the method.
		int startIndex = AnimObjPowerGaugeDialView.this.startIndex;
		// p is the gap length in segments and count120 the filled length. For example, progress
		// 0.75 gives p = 30 and count120 = 90.
		float p = 120 - 120 * progress;
		float count120 = 120 * progress;
		// 120 cumulative 3-degree rotations make a full turn, so every segment is drawn at the
		// same unrotated coordinates.
		for (int i = 1; i <= 120; i++) {
			canvas.rotate(3f, centerX, centerX);
			// null marks a filled segment and 1 marks a gap segment.
			Integer index = null;
			// First intro stage: the gap covers i strictly between arcProgress and arcProgress +
			// p. For example, p 30 and arcProgress 5 give gap i 6 to 34.
			if (phase120 && arcProgress <= offset120) {
				index = i > arcProgress && i < arcProgress + p ? 1 : null;
			} else if (phase120 && (offset120 - (arcProgress - offset120)) > 0) {
				index = i > (offset120 - (arcProgress - offset120)) && i < (offset120 + p - (arcProgress - offset120)) ? 1 : null;
			} else if (p - tickOffset >= 0) {
				phase120 = false;
				index = i <= 120 - tickOffset && i >= (p - tickOffset) ? null : 1;
			} else {
				phase120 = false;
				index = i > 120 - tickOffset && i < 120 - (tickOffset - p) ? 1 : null;
			}
			if (index == null) {
				int scale = (int) (155 * alpha);
				// The base colour (33, 150, 243) is shifted by a fraction chosen by where count
				// sits against 120 − tickOffset while tickOffset exceeds p.
				if (count >= 120 - tickOffset && tickOffset > p) {
					arcPaint.setARGB(scale, 33 - (int) (rectRedFactor * alpha * (float) count / count120),
							150 - (int) (rectGreenFactor * alpha * (float) count / count120),
							243 + (int) (rectBlueFactor * alpha * (float) count / count120));
					// A 20-pixel-wide rectangle placed 0.2 to 0.23 of the radius down from the
					// canvas top.
					canvas.drawRect(centerX, (float) (dialSize / 2 * 0.2), centerX + 20, (float) (dialSize / 2 * 0.23), arcPaint);
				} else if (count < 120 - tickOffset && tickOffset > p) {
					arcPaint.setARGB(scale, 33 - (int) (rectRedFactor * alpha * (1 - (((float) count - (tickOffset - p)) / count120))),
							150 - (int) (rectGreenFactor * alpha * (1 - (((float) count - (tickOffset - p)) / count120))),
							243 + (int) (rectBlueFactor * alpha * (1 - (((float) count - (tickOffset - p)) / count120))));
					canvas.drawRect(centerX, (float) (dialSize / 2 * 0.2), centerX + 20, (float) (dialSize / 2 * 0.23), arcPaint);
				} else {
					arcPaint.setARGB(scale, 33 - (int) (rectRedFactor * alpha * (1 - ((float) count / count120))),
							150 - (int) (rectGreenFactor * alpha * (1 - ((float) count / count120))),
							243 + (int) (rectBlueFactor * alpha * (1 - ((float) count / count120))));
					canvas.drawRect(centerX, (float) (dialSize / 2 * 0.2), centerX + 20, (float) (dialSize / 2 * 0.23), arcPaint);
				}

				// Between these alphas a line overlays the rectangle and fades as alpha rises.
				// Alpha 0.5 gives opacity 127, and from 0.8 up only the rectangle remains.
				if (alpha > 0.05f && alpha < 0.8) {
					if (count <= startIndex && startIndex <= count120) {
						arcPaint.setARGB((int) (255 * (1.0f - alpha)), 48 + (int) (lineRedFactor * alpha * (count120 - (startIndex - count)) / count120),
								128 + (int) (lineGreenFactor * alpha * (count120 - (startIndex - count)) / count120),
								241 + (int) (lineBlueFactor * alpha * (count120 - (startIndex - count)) / count120));
						canvas.drawLine(centerX, (float) (dialSize / 2 * 0.2), centerX, (float) (dialSize / 2 * 0.23), arcPaint);
					} else if (startIndex <= count120) {
						arcPaint.setARGB((int) (255 * (1.0f - alpha)), 48 + (int) (lineRedFactor * alpha * (float) (count - startIndex) / count120),
								128 + (int) (lineGreenFactor * alpha * (float) (count - startIndex) / count120),
								241 + (int) (lineBlueFactor * alpha * (float) (count - startIndex) / count120));
						canvas.drawLine(centerX, (float) (dialSize / 2 * 0.2), centerX, (float) (dialSize / 2 * 0.23), arcPaint);
					} else {
						arcPaint.setARGB((int) (255 * (1.0f - alpha)), 48 + (int) (lineRedFactor * alpha * (float) count / count120),
								128 + (int) (lineGreenFactor * alpha * (float) count / count120),
								241 + (int) (lineBlueFactor * alpha * (float) count / count120));
						canvas.drawLine(centerX, (float) (dialSize / 2 * 0.2), centerX, (float) (dialSize / 2 * 0.23), arcPaint);
					}
				} else if (alpha <= 0.05f) {
					arcPaint.setARGB(255, 7,
							53, 99);
					canvas.drawLine(centerX, (float) (dialSize / 2 * 0.2), centerX, (float) (dialSize / 2 * 0.23), arcPaint);
				}
				// count advances only on drawn segments and is capped at (int) count120. This
				// keeps the colour fraction at 1 or below.
				count++;
				if (count > (int) (count120)) {
					count = (int) (count120);
				}
			} else {
				// Gap segments are drawn only at near-zero alpha, in tickPaint with the passed
				// colour.
				if (alpha <= 0.05f) {
					canvas.drawLine(centerX, (float) (dialSize / 2 * 0.2), centerX, (float) (dialSize / 2 * 0.23), tickPaint);
				}
			}
		}
		canvas.restore();
	}

	/**
	 * recycle() comes after the last read.
	 */
	private void initAttributes(AttributeSet attrs, int defStyle) {
		tickPaint = new Paint();
		arcPaint = new Paint();

		tickPaint.setAntiAlias(true);
		arcPaint.setAntiAlias(true);

		// With null attrs every value takes its default: colorAccent, batteryViewConfirColor,
		// maxProcess 100 and process 0.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PowerGaugeDialView, defStyle, 0);
		activeColor = a.getColor(R.styleable.PowerGaugeDialView_activeColor, ContextCompat.getColor(getContext(), R.color.colorAccent));
		baseColor = a.getColor(R.styleable.PowerGaugeDialView_baseColor, ContextCompat.getColor(getContext(), R.color.batteryViewConfirColor));
		maxProcess = a.getInteger(R.styleable.PowerGaugeDialView_maxProcess, 100);
		process = a.getInteger(R.styleable.PowerGaugeDialView_process, 0);
		a.recycle();
	}

	private void drawSegments100(int color, float progress, Canvas canvas) {
		canvas.save();

		tickPaint.setStrokeWidth(4);
		tickPaint.setColor(color);

		arcPaint.setColor(baseColor);
		arcPaint.setStrokeWidth(4);

		int count = 1;
		// Unlike the 120 ring, the gap grows by up to 10 segments as alpha rises. Progress 0.75
		// and alpha 0.5 give p = 25 + 5 = 30.
		float p = 100 - 100 * progress + 10 * alpha;
		int startIndex = AnimObjPowerGaugeDialView.this.startIndex;
		float count100 = 100 * progress;
		for (int i = 1; i <= 100; i++) {
			// 100 steps of 3.6 degrees make one full turn.
			canvas.rotate(3.6f, centerX, centerX);
			Integer index = null;
			// First intro stage: the gap wraps across the top, covering i < p − sweepOffset or i >
			// 100 − sweepOffset. p 30 and sweepOffset 4 give i < 26 or i > 96.
			if (phase100 && sweepOffset < offset100) {
				if (i < p - sweepOffset || i > 100 - sweepOffset) {
					index = 1;
				}
			} else {
				// The test holds while sweepOffset is below 20, and the gap becomes i > 80 +
				// sweepOffset or i < p − 20 + sweepOffset.
				if (phase100 && (100 - offset100 + (sweepOffset - offset100)) < 100) {
					if (i > 100 - offset100 + (sweepOffset - offset100) || i < p - offset100 + (sweepOffset - offset100)) {
						index = 1;
					}
				} else {
					// After the intro the gap follows startIndex. If startIndex + p passes 100 it
					// wraps: startIndex 90 and p 30 give (120) % 100 = 20, so only i 21 to 90 stay
					// filled.
					if (startIndex + p <= 100) {
						phase100 = false;
						index = i > startIndex && i <= startIndex + p ? 1 : null;
					} else {
						phase100 = false;
						index = i <= startIndex && i > (startIndex + p) % 100 ? null : 1;
					}
				}
			}
			if (index == null) {
				int scale = (int) (155 * alpha);
				// These branches tint by count's distance from startIndex when startIndex lies
				// within the filled length, and by count itself otherwise.
				if (count <= startIndex && startIndex <= count100) {
					arcPaint.setARGB(scale, 33 - (int) (rectRedFactor * alpha * (1 - ((count100 - (startIndex - count)) / count100))),
							150 - (int) (rectGreenFactor * alpha * (1 - ((count100 - (startIndex - count)) / count100))),
							243 + (int) (rectBlueFactor * alpha * (1 - ((count100 - (startIndex - count)) / count100))));
					// The outer ring's rectangle runs from the canvas top down to 0.1 of the
					// radius.
					canvas.drawRect(centerX, 0, centerX + 20, (float) (dialSize / 2 * 0.1), arcPaint);
				} else if (startIndex <= count100) {
					arcPaint.setARGB(scale, 33 - (int) (rectRedFactor * alpha * (1 - (((float) count - startIndex) / count100))),
							150 - (int) (rectGreenFactor * alpha * (1 - (((float) count - startIndex) / count100))),
							243 + (int) (rectBlueFactor * alpha * (1 - (((float) count - startIndex) / count100))));
					canvas.drawRect(centerX, 0, centerX + 20, (float) (dialSize / 2 * 0.1), arcPaint);
				} else {
					arcPaint.setARGB(scale, 33 - (int) (rectRedFactor * alpha * (1 - ((float) count / count100))),
							150 - (int) (rectGreenFactor * alpha * (1 - ((float) count / count100))),
							243 + (int) (rectBlueFactor * alpha * (1 - ((float) count / count100))));
					canvas.drawRect(centerX, 0, centerX + 20, (float) (dialSize / 2 * 0.1), arcPaint);
				}

				if (alpha > 0.05f && alpha < 0.8) {
					if (count <= startIndex && startIndex <= count100) {
						arcPaint.setARGB((int) (255 * (1.0f - alpha)), 48 + (int) (lineRedFactor * alpha * (count100 - (startIndex - count)) / count100),
								128 + (int) (lineGreenFactor * alpha * (count100 - (startIndex - count)) / count100),
								241 + (int) (lineBlueFactor * alpha * (count100 - (startIndex - count)) / count100));
						canvas.drawLine(centerX, 0, centerX, (float) (dialSize / 2 * 0.1), arcPaint);
					} else if (startIndex <= count100) {
						arcPaint.setARGB((int) (255 * (1.0f - alpha)), 48 + (int) (lineRedFactor * alpha * (float) (count - startIndex) / count100),
								128 + (int) (lineGreenFactor * alpha * (float) (count - startIndex) / count100),
								241 + (int) (lineBlueFactor * alpha * (float) (count - startIndex) / count100));
						canvas.drawLine(centerX, 0, centerX, (float) (dialSize / 2 * 0.1), arcPaint);
					} else {
						arcPaint.setARGB((int) (255 * (1.0f - alpha)), 48 + (int) (lineRedFactor * alpha * (float) count / count100),
								128 + (int) (lineGreenFactor * alpha * (float) count / count100),
								241 + (int) (lineBlueFactor * alpha * (float) count / count100));
						canvas.drawLine(centerX, 0, centerX, (float) (dialSize / 2 * 0.1), arcPaint);
					}
				} else if (alpha <= 0.05f) {
					arcPaint.setARGB(255, 7,
							53, 99);
					canvas.drawLine(centerX, 0, centerX, (float) (dialSize / 2 * 0.1), arcPaint);
				}
				// The cap keeps count at or below (int) count100, as in the 120 ring.
				count++;
				if (count > (int) (count100)) {
					count = (int) (count100);
				}
			} else {
				if (alpha <= 0.05f) {
					canvas.drawLine(centerX, 0, centerX, (float) (dialSize / 2 * 0.1), tickPaint);
				}
			}
		}
		canvas.restore();
	}

	/**
	 * References are kept, so a later startAnimation replaces them.
	 */
	public void cancelAnimators() {
		if (pulseAnimator != null && pulseAnimator.isStarted()) {
			pulseAnimator.cancel();
		}
		if (stepAnimator != null && stepAnimator.isStarted()) {
			stepAnimator.cancel();
		}

		if (sweepAnimator != null && sweepAnimator.isStarted()) {
			sweepAnimator.cancel();
		}

		if (tickAnimator != null && tickAnimator.isStarted()) {
			tickAnimator.cancel();
		}
	}

	public void startAnimation(int duration) {
		phase100 = true;
		phase120 = true;
		// v scales every end value. Duration 5000 gives v 0.5, a pulse end of 500, sweep 2 × 120 +
		// 24 = 264, tick 2 × 100 + 20 = 220 and step process × 2.
		float v = duration / 10000.0f;
		animationState = 1;
		int g100 = (int) (1000 * v);
		// Each animator is given only its end value. All four share one interpolator and the same
		// duration.
		pulseAnimator = ValueAnimator.ofInt(g100);
		AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
		pulseAnimator.setInterpolator(interpolator);
		pulseAnimator.setDuration(duration);
		pulseAnimator.addUpdateListener(new GaugePulseListener(this, g100));
		pulseAnimator.start();

		// The int cast gives 0 for durations under 2000, leaving only the intro offsets, 24 and
		// 20.
		int sweep120 = (int) (5 * v);
		sweepAnimator = ValueAnimator.ofInt(sweep120 * 120 + offset120 * 2);
		sweepAnimator.setInterpolator(interpolator);
		sweepAnimator.setDuration(duration);
		sweepAnimator.addUpdateListener(new GaugeSweepListener(this));
		sweepAnimator.start();

		int tick100 = (int) (5 * v);
		tickAnimator = ValueAnimator.ofInt(tick100 * 100 + offset100 * 2);
		tickAnimator.setInterpolator(interpolator);
		tickAnimator.setDuration(duration);
		tickAnimator.addUpdateListener(new GaugeTickListener(this));
		tickAnimator.start();

		stepAnimator = ValueAnimator.ofInt(process * 2);
		stepAnimator.setInterpolator(interpolator);
		stepAnimator.setDuration(duration);
		stepAnimator.addUpdateListener(new GaugeStepListener(this, v));
		stepAnimator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();

		// dialSize excludes horizontal padding but centerX does not.
		dialSize = getWidth() - paddingLeft - paddingRight;
		centerX = getWidth() / 2;

		// Float division, so process 75 of 100 gives 0.75.
		float progress = (float) process / maxProcess;

		drawIndicator(progress, canvas);

		drawSegments120(activeColor, progress, canvas);

		// Drawn last, the 100 ring lies over the earlier shapes.
		drawSegments100(activeColor, progress, canvas);
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// When neither mode is AT_MOST no branch runs, and the size set by super.onMeasure stays.
		int desiredWidth = DimensionUtils.dpToPx(getContext(), 270);
		int desiredHeight = DimensionUtils.dpToPx(getContext(), 270);

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Only AT_MOST dimensions fall back to the default size
		if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(desiredWidth, desiredHeight);
		} else if (widthMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(desiredWidth, heightSize);
		} else if (heightMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(widthSize, desiredHeight);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setProcess(int process) {
		// Only values from 1 to maxProcess are accepted, and 0 or out-of-range values are ignored.
		// An accepted value also updates lastProcess, and invalidate schedules onDraw.
		if (process <= maxProcess && process > 0) {
			this.lastProcess = process;
			this.process = process;
			invalidate();
		}
	}

	public void setViewType(final int viewType) {
		// There is no invalidate, so the change shows at the next draw.
		this.viewType = viewType;
	}
}
