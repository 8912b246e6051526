/*
 * A Button that paints a touch ripple through a TouchRippleHelper. Every constructor configures
 * the helper from XML attributes. Size changes and touch events are passed on to the helper, and
 * it draws before the button's own content. While the helper reports a ripple in progress, clicks
 * are not dispatched right away but marked as pending on the helper.
 */
package com.dravetra.batterysaver.master.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.dravetra.batterysaver.master.R;
import unnamed.TouchRippleHelper;

public class CommonRippleButton extends Button {
    private TouchRippleHelper ripple;

    public CommonRippleButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CommonRippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CommonRippleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonRippleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initAttributes(context, attrs);
    }

    /**
     * 初始化波纹辅助类及其属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Without this, onDraw may be skipped and the ripple would never be painted.
        setWillNotDraw(false);
        ripple = new TouchRippleHelper(this);
        // 初始化属性值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonRippleButton);
        // The defaults are no corner rounding, a green ripple and a blue touch circle.
        int cornerRadius = ta.getDimensionPixelSize(R.styleable.CommonRippleButton_cornerRadius, 0);
        int rippleColor = ta.getColor(R.styleable.CommonRippleButton_rippleColor, Color.GREEN);
        int circleColor = ta.getColor(R.styleable.CommonRippleButton_touchCircleColor, Color.BLUE);
        ripple.setCornerRadius(cornerRadius);
        ripple.setRippleColor(rippleColor);
        ripple.setCircleColor(circleColor);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ripple is drawn before super.onDraw, so the button's text is painted on top of it.
        ripple.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ripple.setSize(w,h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper sees every event, including ones the button then consumes or ignores.
        ripple.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean result;
        // While a ripple runs, the click is recorded as pending on the helper instead of being
        // dispatched now, and true is returned as if it had been handled.
        if (!ripple.isRippling()) {
            result = super.performClick();
        } else {
            ripple.markPendingClick();
            result = true;
        }
        return result;
    }
}
