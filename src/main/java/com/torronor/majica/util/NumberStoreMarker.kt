package com.torronor.majica.util

import androidx.annotation.DrawableRes
import com.torronor.majica.App

/**
 * The bundled icon of a coupon label [code] (a drawable named label_<code>), or 0 when none is
 * bundled, in which case the label shows no icon.
 */
@DrawableRes
fun numberStoreMarker(code: String?): Int {
    if (code.isNullOrEmpty()) return 0
    val context = App.instance
    return context.resources.getIdentifier("label_$code", "drawable", context.packageName)
}
