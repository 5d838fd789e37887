/*
 * Draws a ring arc whose sweep follows process, from the top going clockwise. The animator is kept
 * and started only while the view is attached, whether it is set before or after attach. Detaching
 * cancels it, and reattaching starts it again.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills as a countdown runs (the splash close button); its animator starts when it is attached.
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The filled fraction, where 1 is a full ring.
     */
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        super(context);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        this.process = process;
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
        // When not yet attached, onAttachedToWindow starts it instead.
        if (isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check keeps an animator already running from being restarted.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling stops updates once the view is off screen.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        // Insetting by half the stroke keeps the ring inside the view: a 10 px stroke is inset 5
        // px on every side.
        float inset = paint.getStrokeWidth() / 2;
        // -90 starts at the top; process 0.25 sweeps 90 degrees, to the right-hand side.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360 * process, false, paint);
    }
}
