package com.torronor.majica.util

import android.content.res.Resources

/**
 * Sizes of the device screen in pixels, read from the system display metrics.
 */
object DisplayUtils {

    /** The screen's sizes, as [screen].height() and [screen].width(). */
    val screen: Screen = Screen()

    class Screen {
        fun height(): Int = Resources.getSystem().displayMetrics.heightPixels

        fun width(): Int = Resources.getSystem().displayMetrics.widthPixels
    }

    fun screenHeight(): Int = screen.height()

    fun getScreenHeight(): Int = screen.height()

    /** dp to pixels with the system display density (the older screens' badge offsets). */
    fun toPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** The status bar's height, 0 when the system names none. */
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
