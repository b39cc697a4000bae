/*
 * Draws a filled circle centred on the view's bottom-right corner and animates its radius to
 * reveal or hide it. onSizeChanged puts the centre at (width, height), animateRadius runs from the
 * current radius to the height or to 0, and onDraw paints the current radius.
 */
package com.torronor.majica.widgets.fabmenus

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import animation.CurrentRadiusProperty
import com.torronor.majica.R
import logging.Logger

class CircleLayerView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.fab_circle_background_color)
    }

    private var centerX = 0f

    private var centerY = 0f

    internal var currentRadius = 0f

    /**
     * Starts with 0-to-0 values, which animateRadius replaces before every start.
     */
    private val radiusAnimator = ObjectAnimator.ofFloat(this, CurrentRadiusProperty(), 0f, 0f).apply {
        interpolator = AccelerateDecelerateInterpolator()
    }

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0)
        // Duration comes from the CircleProgressView animDuration attribute, or 400 ms when it is
        // unset; the typed array is recycled after reading.
        radiusAnimator.duration = attributes.getInt(R.styleable.CircleProgressView_animDuration, 400).toLong()
        attributes.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w.toFloat()
        centerY = h.toFloat()
        Logger.d("onSizeChanged: w=$w, h=$h -> centerX=$centerX, centerY=$centerY")
    }

    fun animateRadius(toReveal: Boolean) {
        if (toReveal) {
            // Reveal ends at a radius equal to centerY, which is the view height after
            // onSizeChanged. For example, a 200 x 300 view reveals to radius 300 around (200,
            // 300).
            radiusAnimator.setFloatValues(currentRadius, centerY)
        } else {
            radiusAnimator.setFloatValues(currentRadius, 0f)
        }
        radiusAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        Logger.d("onDraw: centerX=$centerX, centerY=$centerY")
        canvas.drawCircle(centerX, centerY, currentRadius, circlePaint)
    }

    /**
     * Replaces the centre set by onSizeChanged until the next size change, and invalidate requests
     * a redraw.
     */
    fun setCenterX(centerX: Float) {
        this.centerX = centerX
        invalidate()
    }

    fun setCenterY(centerY: Float) {
        this.centerY = centerY
        invalidate()
    }
}
