package com.torronor.majica.extension

import android.view.View
import androidx.core.view.doOnLayout

/**
 * Runs [action] with the view's position on screen (x, y), at once when the view is laid out,
 * else after its next layout.
 */
fun View.afterLayout(action: (x: Int, y: Int) -> Unit) {
    doOnLayout { view ->
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        action(location[0], location[1])
    }
}
