/*
 * Gives a single wrapped drawable its own touch feedback. On each state change it reads the
 * enabled and pressed flags, picks one colour filter and alpha for the whole layer, and then
 * redraws itself.
 */
package com.torronor.majica.ui.view

import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/**
 * Wraps an image so that it darkens while pressed and fades while disabled, giving plain images a
 * touch feedback without a separate pressed-state drawable.
 */
class AutoBgDrawable(drawable: Drawable) : LayerDrawable(arrayOf(drawable)) {

    /**
     * Multiplies the colour channels by light grey, so the image is drawn darker while pressed.
     */
    private val pressedFilter = LightingColorFilter(Color.LTGRAY, 1)

    override fun onStateChange(states: IntArray): Boolean {
        var enabled = false
        var pressed = false
        for (state in states) {
            when (state) {
                android.R.attr.state_enabled -> enabled = true
                android.R.attr.state_pressed -> pressed = true
            }
        }
        // mutate() comes first so the filter and alpha stay on this drawable and are not shared
        // with other drawables loaded from the same resource.
        mutate()
        when {
            enabled && pressed -> {
                colorFilter = pressedFilter
                alpha = FULL_ALPHA
            }
            // Disabled wins over pressed: a disabled, pressed state gets the faded look with no
            // darkening.
            !enabled -> {
                colorFilter = null
                alpha = DISABLED_ALPHA
            }
            else -> {
                colorFilter = null
                alpha = FULL_ALPHA
            }
        }
        invalidateSelf()
        return super.onStateChange(states)
    }

    /**
     * Always reports itself stateful, so the hosting view passes every state change to
     * onStateChange.
     */
    override fun isStateful(): Boolean = true

    private companion object {
        const val FULL_ALPHA = 255
        /**
         * Roughly 39% opacity (100 of 255).
         */
        const val DISABLED_ALPHA = 100
    }
}
