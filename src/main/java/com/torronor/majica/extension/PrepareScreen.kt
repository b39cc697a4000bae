package com.torronor.majica.extension

import androidx.fragment.app.Fragment

/** Readies a screen shown after an input step: the keyboard that step left open is closed. */
fun Fragment.prepareScreen() {
    hideKeyboard()
}
