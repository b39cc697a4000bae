package com.torronor.majica.extension

import android.view.View
import com.torronor.majica.R

/**
 * Shows (true) or hides the loading overlay (R.id.fl_loading) of a screen's view; a view without
 * one is left as it is.
 */
fun View.setLoading(loading: Boolean) {
    findViewById<View>(R.id.fl_loading)?.visibility = if (loading) View.VISIBLE else View.GONE
}
