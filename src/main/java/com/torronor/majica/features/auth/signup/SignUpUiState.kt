/*
 * Holds the sign-up form's state as a Parcelable value: a loading flag, the current validation
 * errors and three nullable text inputs.
 */
package com.torronor.majica.features.auth.signup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignUpUiState(
	val isLoading: Boolean,
	val validationErrors: Set<SignUpValidationError>,
	val phone: String?,
	val password: String?,
	val passwordConfirm: String?
) : Parcelable {

	enum class SignUpValidationError {
		EMPTY_PHONE_NUMBER,
		INVALID_LENGTH_PHONE_NUMBER,
		INVALID_FORMAT_PHONE_NUMBER,
		EMPTY_PASSWORD,
		INVALID_FORMAT_PASSWORD,
		EMPTY_CONFIRM_PASSWORD,
		INVALID_PASSWORD_CONFIRMATION,
		NOT_MATCH_PASSWORD_CONFIRMATION,
	}

	companion object {
		/**
		 * ALL_ERRORS builds its set from values(), so it flags every enum constant, including any
		 * added later, with all inputs null.
		 */
		@JvmField
		val ALL_ERRORS: SignUpUiState = SignUpUiState(
			isLoading = false,
			validationErrors = SignUpValidationError.values().toSet(),
			phone = null,
			password = null,
			passwordConfirm = null
		)
	}
}
