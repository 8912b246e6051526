/*
 * Draws its text with a moving shimmer through ShimmerHelper, which is built from this view's text
 * paint and attributes and takes the current text color as its start color. onSizeChanged starts
 * the helper, and onDraw updates the helper's shader matrix before the text is drawn. The color,
 * gradient and Shimmerable methods forward to the helper. Every constructor also applies a font
 * loaded from the assets.
 */
package com.dravetra.batterysaver.master.view.sm;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AnimationSetupCallback;
import unnamed.ShimmerHelper;
import unnamed.Shimmerable;

public class ShimmerTextView extends TextView implements Shimmerable {
    private ShimmerHelper shimmerHelper;

    public ShimmerTextView(final Context context) {
        super(context);
        setType(context);
        this.shimmerHelper = new ShimmerHelper(this, getPaint(), null);
        this.shimmerHelper.setStartColor(getCurrentTextColor());
    }

    public ShimmerTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setType(context);
        this.shimmerHelper = new ShimmerHelper(this, getPaint(), attrs);
        this.shimmerHelper.setStartColor(getCurrentTextColor());
    }

    public ShimmerTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
        this.shimmerHelper = new ShimmerHelper(this, getPaint(), attrs);
        this.shimmerHelper.setStartColor(getCurrentTextColor());
    }

    /**
     * The asset font is loaded again for each instance, and Typeface.createFromAsset throws if the
     * file is missing.
     */
    private void setType(Context context) {
        Typeface fontType = Typeface.createFromAsset(context.getAssets(), "fonts/helveticaneuelight.ttf");
        setTypeface(fontType);

    }

    @Override
    public boolean isSetupDone() {
        return this.shimmerHelper.isStarted();
    }

    public float getGradientX() {
        return this.shimmerHelper.getGradientOffset();
    }

    public int getPrimaryColor() {
        return this.shimmerHelper.getStartColor();
    }

    public int getReflectionColor() {
        return this.shimmerHelper.getEndColor();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.shimmerHelper != null) {
            this.shimmerHelper.updateShaderMatrix();
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (this.shimmerHelper != null) {
            this.shimmerHelper.start();
        }

    }

    @Override
    public void setAnimationSetupCallback(AnimationSetupCallback shimmerSetupCallback) {
        this.shimmerHelper.setCallback(shimmerSetupCallback);
    }

    public void setGradientX(float gradientX) {
        this.shimmerHelper.setGradientOffset(gradientX);
    }

    public void setPrimaryColor(int primaryColor) {
        this.shimmerHelper.setStartColor(primaryColor);
    }

    public void setReflectionColor(int reflectionColor) {
        this.shimmerHelper.setEndColor(reflectionColor);
    }

    @Override
    public void setShimmering(boolean animating) {
        this.shimmerHelper.setAnimating(animating);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        if (this.shimmerHelper != null) {
            this.shimmerHelper.setStartColor(getCurrentTextColor());
        }

    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        if (this.shimmerHelper != null) {
            this.shimmerHelper.setStartColor(getCurrentTextColor());
        }

    }
}
