/*
 * A FrameLayout that derives its exact height from the width it is offered.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose height follows its width at a given width/height ratio.
 */
public class RatioLayout extends FrameLayout {
    /**
     * Width divided by height; 0 or below leaves measuring unchanged.
     */
    private float ratio;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            // A width of 300 with ratio 1.5 gives height 200; the result is truncated to an int.
            int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) / ratio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
