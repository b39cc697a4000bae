package com.torronor.majica.extension

import android.view.View
import android.widget.ScrollView

/**
 * Puts the scroll view back at its top and hides it until the caller shows it again, so the
 * screen does not flash the old scroll position.
 */
fun ScrollView.resetScrollState() {
    scrollTo(0, 0)
    visibility = View.INVISIBLE
}
