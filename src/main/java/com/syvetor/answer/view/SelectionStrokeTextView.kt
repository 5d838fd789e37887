/*
 * Shows answer feedback on a stroked text view: onAnswerClick switches text color, stroke color
 * and background to a correct or wrong set, and resetAnswerState puts back the default set, which
 * onFinishInflate applies once inflation ends. Two 80 ms animators, built on first use and then
 * reused, scale the view: touch-down grows it from 1 toward 1.2, and touch-up shrinks it from the
 * scale it had reached back to 1. Each start cancels the other animator if it is running, so the
 * two do not both drive scaleX and scaleY.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources

import com.syvetor.answer.R

import unnamed.StringDecoder

class SelectionStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomStrokeTextView(context, attrs, defStyleAttr) {
    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot read as a color, so a
     * bad decoded value makes construction of the view fail.
     */
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** 默认文字描边颜色 */
    private val defaultStrokeTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /** 正确描边颜色 */
    private val correctStrokeTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /** 错误描边颜色 */
    private val wrongStrokeTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val defaultTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val correctTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val wrongTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * The drawables are loaded once per view at construction. getDrawable can return null, and
     * setting a null background removes it.
     */
    private val correctDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)
    private val wrongDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)
    private val defaultDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)

    private var touchUpAnimator: ValueAnimator? = null

    /**
     * Holds the scale captured on the touch-up animator's frame whose value is 1F. This is where
     * the shrink starts.
     */
    private var touchUpStartScaleX: Float = 0F
    private var touchUpStartScaleY: Float = 0F

    private var touchDownAnimator: ValueAnimator? = null

    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            touchDownAnimator =
                ValueAnimator.ofFloat(0F, 1F).setDuration(80)
                    .apply {

                        addUpdateListener { animator ->
                            scaleX = 1F + (animator.animatedValue as Float) * 0.2f
                            scaleY = 1F + (animator.animatedValue as Float) * 0.2f

                        }
                    }
        }
        // Stops a running shrink first, so both animators never write the scale in the same
        // frames.
        touchUpAnimator?.apply {
            if (isRunning) {
                this.cancel()
            }
        }
        touchDownAnimator?.apply {
            if (isRunning) {
                this.cancel()
            }
            // start replays from value 0 even after a cancel partway through. The first frame
            // therefore sets the scale back to 1.
            this.start()
        }

    }

    private var isStartTouchUpAnimatorInOneTouch = false

    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            touchUpAnimator =
                ValueAnimator.ofFloat(1F, 0F).setDuration(80).apply {
                    addUpdateListener { animator ->

                        if (animator.animatedValue as Float == 1F) {
                            // Remember the scale reached by the touch-down animation
                            touchUpStartScaleX = scaleX
                            touchUpStartScaleY = scaleY
                            val startScaleMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                touchUpStartScaleX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                touchUpStartScaleY
                        }
                        // Interpolates from the captured scale down to 1 as the value falls from 1
                        // to 0. With a captured 1.2 and a value of 0.5, scale = 1 + 0.2 × 0.5 =
                        // 1.1. With a captured 1.1, from a cancelled grow, the shrink starts from
                        // 1.1 instead.
                        scaleX = 1 + (touchUpStartScaleX - 1F) * (animator.animatedValue as Float)
                        scaleY = 1 + (touchUpStartScaleY - 1F) * (animator.animatedValue as Float)
                        val progressMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            touchUpStartScaleX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            (animator.animatedValue as Float)

                    }
                }
        }

        // Cancelling the grow first leaves scaleX and scaleY where it stopped, and the touch-up
        // listener captures that point.
        touchDownAnimator?.apply {
            if (isRunning) {
                this.cancel()
            }
        }
        touchUpAnimator?.apply {
            if (isRunning) {
                this.cancel()
            }
            start()
        }
    }


    /**
     * Only changes appearance. Calling it again with the other result overwrites all three
     * properties, and resetAnswerState returns them to the defaults.
     */
    fun onAnswerClick(isCorrect: Boolean) {
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            setBackground(correctDrawable)
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            setBackground(wrongDrawable)

        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Applies the defaults once the view is inflated, so a view from XML starts in the neutral
        // state.
        resetAnswerState()
    }

    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        // Assigning the background property has the same effect as the setBackground call used in
        // onAnswerClick.
        background = (defaultDrawable)
    }

}
