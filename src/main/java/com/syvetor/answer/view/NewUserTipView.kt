/*
 * Frame layout that inflates the new-user tip layout into itself when built and declares a
 * listener interface for the tip being shown, clicked and dismissed.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import unnamed.StringDecoder

class NewUserTipView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
)
    : FrameLayout(context, attrs, defStyleRes) {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * With attachToRoot true the inflated views become children of this view, and inflate returns
     * this view itself rather than the layout's root.
     */
    private val tipView: View = LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)

    interface OnTipActionListener {
        fun onTipShown(selfView: View)
        fun onTipClicked()
        fun onDismiss(selfView: View)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
