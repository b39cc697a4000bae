package com.torronor.majica.extension

import androidx.fragment.app.Fragment

/** Lays out and redraws the fragment's view again (after it comes back to the screen). */
fun Fragment.refreshView() {
    view?.run {
        requestLayout()
        invalidate()
    }
}
