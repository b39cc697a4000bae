package com.torronor.majica.extension

import android.view.View

/** Fades this view out over [duration] ms, then hides it (gone) and runs [func]. */
fun View.fadeOut(duration: Long = 300L, func: (() -> Unit)? = null) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = View.GONE
        alpha = 1f
        func?.invoke()
    }.start()
}
