package com.torronor.majica.core2.widget

import android.animation.ValueAnimator
import android.view.View
import app.ui.expand.CollapseListener
import app.ui.expand.CollapseUpdateListener
import app.ui.expand.ExpandListener
import app.ui.expand.ExpandUpdateListener

/**
 * Animates the text from its collapsed height (under collapsedLines) to its full height, as the
 * support-gift screen's toggle does. Nothing happens while expanded, animating, or without a line
 * limit.
 */
fun ExpandableTextView.expand() {
    if (expanded || isAnimating || collapsedLines < 0) return
    isAnimating = true
    listener?.onExpand()
    val widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    // The collapsed height is recorded before the line limit is lifted.
    measure(widthSpec, heightSpec)
    collapsedHeight = measuredHeight
    maxLines = Int.MAX_VALUE
    measure(widthSpec, heightSpec)
    val expandedHeight = measuredHeight
    ValueAnimator.ofInt(collapsedHeight, expandedHeight).apply {
        addUpdateListener(ExpandUpdateListener(this@expand, 0))
        addListener(ExpandListener(this@expand))
        interpolator = expandInterpolator
        duration = animationDuration
    }.start()
}

/**
 * Animates the text back to the height recorded when it was expanded; the line limit returns to
 * collapsedLines when the animation ends. Nothing happens unless expanded and idle.
 */
fun ExpandableTextView.collapse() {
    if (!expanded || isAnimating || collapsedLines < 0) return
    isAnimating = true
    listener?.onCollapse()
    ValueAnimator.ofInt(measuredHeight, collapsedHeight).apply {
        addUpdateListener(CollapseUpdateListener(this@collapse, 0))
        addListener(CollapseListener(this@collapse))
        interpolator = collapseInterpolator
        duration = animationDuration
    }.start()
}
