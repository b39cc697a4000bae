package com.torronor.majica.core2.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.expand.CollapseListener
import app.ui.expand.ExpandListener

/**
 * A TextView that shows [collapsedMaxLine] lines (its maxLines when inflated) and can grow to its
 * full height and shrink back with a height animation. [expanded] and [animating] are kept by the
 * animation's end listeners (app.ui.expand).
 */
open class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @JvmField
    var collapsedMaxLine: Int = maxLines

    @JvmField
    var expanded = false

    @JvmField
    var animating = false

    var animationDuration = 300L

    fun toggle() {
        if (expanded) collapse() else expand()
    }

    fun expand() {
        if (expanded || animating) {
            return
        }
        animating = true
        val widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(widthSpec, heightSpec)
        val collapsedHeight = measuredHeight
        maxLines = Int.MAX_VALUE
        measure(widthSpec, heightSpec)
        animateHeight(collapsedHeight, measuredHeight).apply {
            addListener(ExpandListener(this@ExpandableTextView))
            start()
        }
    }

    fun collapse() {
        if (!expanded || animating) {
            return
        }
        animating = true
        val expandedHeight = measuredHeight
        val widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        // Measured under the collapsed line limit to learn the end height, then restored: the
        // limit itself drops when the animation ends (CollapseListener).
        maxLines = collapsedMaxLine
        measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val collapsedHeight = measuredHeight
        maxLines = Int.MAX_VALUE
        animateHeight(expandedHeight, collapsedHeight).apply {
            addListener(CollapseListener(this@ExpandableTextView))
            start()
        }
    }

    private fun animateHeight(from: Int, to: Int): ValueAnimator =
        ValueAnimator.ofInt(from, to).apply {
            duration = animationDuration
            addUpdateListener { animation ->
                height = animation.animatedValue as Int
            }
        }
}
