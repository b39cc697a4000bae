/*
 * Holds the change-email screen state as an immutable Parcelable value, with an enum naming each
 * way the entered email can fail validation and a blank starting state.
 */
package com.torronor.majica.features.security.change_email

import android.os.Parcelable

import com.torronor.majica.features.security.sms.NoteDetailUI

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeEmailUIState(
    val isLoading: Boolean,
    val validationErrors: Set<ChangeEmailValidationError>,
    val email: String?,
    val loginEmail: String?,
    val notes: NoteDetailUI?,
    val notesSms: NoteDetailUI?
) : Parcelable {

    /**
     * These validation errors correspond to the change email requirements
     * */
    enum class ChangeEmailValidationError {
        EMPTY_EMAIL,
        INVALID_LENGTH_EMAIL,
        INVALID_FORMAT_EMAIL
    }

    companion object {
        /**
         * Starts with every validation error in the set, so the blank state reports each check as
         * failing.
         */
        val EMPTY = ChangeEmailUIState(
            isLoading = false,
            validationErrors = ChangeEmailValidationError.values().toSet(),
            email = null,
            loginEmail = null,
            notes = null,
            notesSms = null
        )
    }

}
