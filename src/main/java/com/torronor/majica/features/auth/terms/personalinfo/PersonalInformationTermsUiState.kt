/*
 * Parcelable holder of the terms-agreed flag, so it fits in saved state.
 */
package com.torronor.majica.features.auth.terms.personalinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PersonalInformationTermsUiState(
    val agreed: Boolean,
) : Parcelable {
    companion object {
        /**
         * Starting value: not agreed.
         */
        val DEFAULT = PersonalInformationTermsUiState(false)
    }
}
