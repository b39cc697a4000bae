package com.torronor.majica.extension

import android.view.View

/** Shows this view and fades it in over [duration] ms, then runs [func]. */
fun View.fadeIn(duration: Long = 300L, func: (() -> Unit)? = null) {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(duration).withEndAction { func?.invoke() }.start()
}
