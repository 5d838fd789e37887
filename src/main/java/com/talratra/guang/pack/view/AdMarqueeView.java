/*
 * Draws a coloured frame around its own bounds as one gradient. The colour array and the style
 * number (which sets the stroke width) can change at any time, and each change redraws.
 * setMultiColors joins two arrays into one gradient.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A coloured border around an ad template: one colour pair, or a gradient of several colours.
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    /**
     * Two equal colours give a solid frame; LinearGradient rejects arrays with fewer than two
     * colours.
     */
    private int[] colors = {0xFFFFCC00, 0xFFFFCC00};

    public AdMarqueeView(Context context) {
        super(context);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] otherColors) {
        // Joins in order: {A, B} and {C} give {A, B, C}.
        int[] all = new int[colors.length + otherColors.length];
        System.arraycopy(colors, 0, all, 0, colors.length);
        System.arraycopy(otherColors, 0, all, colors.length, otherColors.length);
        setColors(all);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        // Style 3 gives a 6 px stroke; style 0 or below falls back to 4 px.
        paint.setStrokeWidth(style > 0 ? style * 2f : 4f);
        // The gradient runs diagonally from top-left to bottom-right; null positions spread the
        // colours evenly.
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), colors, null, Shader.TileMode.CLAMP));
        // The stroke is centred on the view's edges, so the outer half falls outside the bounds
        // and is clipped.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
