/*
 * Draws outlined text by keeping a second TextView whose paint strokes the glyphs in the stroke
 * color and drawing it beneath the normal fill text. Text, layout params, measure and layout calls
 * are forwarded to that inner view so both render the same glyphs in the same place.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

open class CustomStrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    var borderText :TextView?= null
    private var mStrokeWidth :Float = 0f
    var mStrokeColor :Int = Color.WHITE

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomStrokeTextView)
            mStrokeColor = typedArray.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE)
            mStrokeWidth = typedArray.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0F)
            typedArray.recycle()
        }
        // The inner view is built from the same attrs and style, so it starts with the same font,
        // size and text; only its paint style, stroke width and color are changed afterwards.
        borderText = TextView(context,attrs,defStyleAttr)
        val paint = borderText!!.paint
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mStrokeWidth
        borderText!!.setTextColor(mStrokeColor)
        borderText!!.gravity = gravity
    }

    /**
     * Stroke first, fill second: the fill covers the inner half of the outline, so only the outer
     * edge shows around the letters.
     */
    override fun onDraw(canvas: Canvas) {
        if (borderText != null) {
            borderText?.draw(canvas)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderText?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val borderTextContent = borderText!!.text
        // Copies the text and posts a redraw when the two differ; this catches text set while the
        // inner view was still null, as during the superclass constructor.
        if (borderTextContent == null || borderTextContent != text) {
            borderText?.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        borderText?.setText(text, type)
    }

    /**
     * Changes only the outline color; mStrokeColor keeps its old value.
     */
    fun setBorderStrokeColor(color :Int){
        borderText?.setTextColor(color)
    }

}
