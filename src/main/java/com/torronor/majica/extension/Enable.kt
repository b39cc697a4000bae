package com.torronor.majica.extension

import android.view.View

/** Makes the view enabled (it takes clicks again). */
fun View.enable() {
    isEnabled = true
}
