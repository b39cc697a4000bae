package com.torronor.majica.features.auth.updatepassword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The new-password screen: both fields, their current errors and whether the update is running.
 */
@Parcelize
data class UpdatePasswordUIState(
    val isLoading: Boolean,
    val password: String,
    val confirmPassword: String,
    val validationErrors: Set<UpdatePasswordValidationError>,
) : Parcelable {
    companion object {
        /**
         * Empty fields, with every error set so submit stays disabled until both are checked.
         */
        val Initial = UpdatePasswordUIState(
            isLoading = false,
            password = "",
            confirmPassword = "",
            validationErrors = UpdatePasswordValidationError.values().toSet(),
        )
    }
}
