package com.torronor.majica.features.home.talbelia.changepassword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The two typed passwords and the errors of both; saved in the view model's SavedStateHandle.
 */
@Parcelize
data class ChangePasswordUIState(
    val isLoading: Boolean,
    val currentPassword: String,
    val newPassword: String,
    val validationErrors: Set<ChangePasswordValidationError>,
) : Parcelable {

    companion object {
        @JvmField
        val Initial = ChangePasswordUIState(
            isLoading = false,
            currentPassword = "",
            newPassword = "",
            validationErrors = emptySet(),
        )
    }
}
