/*
 * Parcelable snapshot of the two agreement checkboxes, so it can be stored in saved state.
 */
package com.torronor.majica.features.auth.terms.majica

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MajicaTermsUiState(
    val firstAgreed: Boolean,
    val secondAgreed: Boolean
) : Parcelable {

    companion object {
        /**
         * Starting state with neither box checked.
         */
        val DEFAULT = MajicaTermsUiState(
            firstAgreed = false,
            secondAgreed = false
        )
    }
}
