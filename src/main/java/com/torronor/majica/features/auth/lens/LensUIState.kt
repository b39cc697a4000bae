/*
 * Parcelable state for the lens step: optional intro content, the medical text and the agreement
 * flag.
 */
package com.torronor.majica.features.auth.lens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LensUIState(
    val contactLensIntroUI: ContactLensIntroUI?,
    val medicalText: String,
    val isAgreed: Boolean,
) : Parcelable {
    companion object {
        /**
         * Starts with no intro, blank medical text and agreement unset.
         */
        val EMPTY = LensUIState(
            contactLensIntroUI = null,
            medicalText = "",
            isAgreed = false
        )
    }
}
