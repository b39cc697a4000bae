package com.torronor.majica.features.account.password

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The typed password, its validation errors and whether the check is running; saved in the view
 * model's SavedStateHandle.
 */
@Parcelize
data class AccountPasswordUIState(
    val password: String,
    val validationErrors: Set<AccountPasswordValidationError>,
    val isLoading: Boolean,
) : Parcelable {

    companion object {
        /** Nothing typed yet, so the empty-password error holds and submit stays disabled. */
        @JvmField
        val DEFAULT = AccountPasswordUIState(
            password = "",
            validationErrors = setOf(AccountPasswordValidationError.EMPTY_PASSWORD),
            isLoading = false,
        )
    }
}
