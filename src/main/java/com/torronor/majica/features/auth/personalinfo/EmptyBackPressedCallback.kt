/*
 * Back-press handler that accepts an OnBackPressedCallback and does nothing with it.
 */
package com.torronor.majica.features.auth.personalinfo

import androidx.activity.OnBackPressedCallback

internal object EmptyBackPressedCallback : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        // Do nothing here
    }
}
