/*
 * Consumes a stream of personal-info events and applies each one to the given fragment. A token
 * event stores the token in the auth view model and navigates to store selection. Field validation
 * events set or clear the error on the matching text input layout. An error event shows a message
 * only for two specific error ordinals. Events are handled one at a time in emission order, and
 * every field branch follows the same steps: enable the layout's error state, assign its error
 * text, then call setInputState with whether that text is null.
 */
package com.torronor.majica.features.auth.personalinfo

import timber.log.Timber
import com.torronor.majica.R
import com.torronor.majica.features.auth.navigator.args.StoreSelectionArgs
import kotlinx.coroutines.flow.Flow
import model.PersonalInfoEvent
import navigator.AuthNavigator
import app.util2.setInputState

/**
 * Suspends until the flow completes, and cancelling the calling coroutine stops collection. An
 * exception thrown inside any branch, such as the missing-token error in the token branch,
 * propagates out of collect and ends the whole collection, so later events are not handled.
 */
internal suspend fun collectPersonalInfoEvents(
    events: Flow<PersonalInfoEvent>,
    fragment: PersonalInfoInputFragment,
) {
    events.collect { event ->
        Timber.tag(PersonalInfoInputFragment::class.java.simpleName)
        Timber.d("Event ---------> $event")
        when (event) {
            is PersonalInfoEvent.TokenReceived -> {
                // This must run before authInformation is read below, which is expected to hold the
                // updated access token.
                fragment.authViewModel.setAccessToken(event.token)
                val navigator = fragment.authNavigator
                // If authInformation or its accessToken is still null after setAccessToken, error
                // throws IllegalStateException: no navigation happens and collection stops.
                val token =
                    fragment.authViewModel.authInformation?.accessToken
                        ?: error("accessToken is null")
                // The token handed to store selection is the one read back from the view model,
                // not event.token itself, so it reflects whatever setAccessToken stored.
                navigator.navigate(
                    fragment,
                    AuthNavigator.AuthAction.StoreSelection(StoreSelectionArgs(token)),
                )
            }

            is PersonalInfoEvent.FieldValidation.Address -> {
                // The address field has a single error case. INVALID_ADDRESS in the event's errors
                // selects the empty-address string, and any other content of the list, including
                // an empty list, clears the error.
                val layout = fragment.binding.textInputLayoutAddressRoomNumber
                val errors = event.errors()
                val message = if (PersonalInfoUiState.PersonalInfoValidationError.INVALID_ADDRESS in errors) {
                    fragment.getString(R.string.auth_personal_info_empty_address_error)
                } else {
                    null
                }
                // setErrorEnabled runs before error is assigned, with true exactly when a message
                // was found. Here message and errorText come from the same check, so they are
                // always both null or both set.
                layout.setErrorEnabled(message != null)
                val invalid = PersonalInfoUiState.PersonalInfoValidationError.INVALID_ADDRESS in event.errors()
                val errorText = if (invalid) fragment.getString(R.string.auth_personal_info_empty_address_error) else null
                layout.error = errorText
                // The second argument is true when the field has no error text, so the layout's
                // input state follows the same condition as the error message.
                setInputState(layout, errorText == null)
            }

            is PersonalInfoEvent.FieldValidation.Municipality -> {
                // Same steps as the address branch, keyed on INVALID_CITY and the empty-city
                // string.
                val layout = fragment.binding.textInputLayoutMunicipality
                val errors = event.errors()
                val message = if (PersonalInfoUiState.PersonalInfoValidationError.INVALID_CITY in errors) {
                    fragment.getString(R.string.auth_personal_info_empty_city_error)
                } else {
                    null
                }
                layout.setErrorEnabled(message != null)
                val invalid = PersonalInfoUiState.PersonalInfoValidationError.INVALID_CITY in event.errors()
                val errorText = if (invalid) fragment.getString(R.string.auth_personal_info_empty_city_error) else null
                layout.error = errorText
                setInputState(layout, errorText == null)
            }

            is PersonalInfoEvent.FieldValidation.FirstNameKanji -> {
                // Keyed on INVALID_FIRST_NAME_KANJI alone. As with the other single-error fields,
                // any other error codes in the list leave this field without an error.
                val layout = fragment.binding.textInputLayoutFirstNameKanji
                val errors = event.errors()
                val message =
                    if (PersonalInfoUiState.PersonalInfoValidationError.INVALID_FIRST_NAME_KANJI in errors) {
                        fragment.getString(R.string.auth_personal_info_empty_first_name_kanji_error)
                    } else {
                        null
                    }
                layout.setErrorEnabled(message != null)
                val invalid =
                    PersonalInfoUiState.PersonalInfoValidationError.INVALID_FIRST_NAME_KANJI in event.errors()
                val errorText =
                    if (invalid) fragment.getString(R.string.auth_personal_info_empty_first_name_kanji_error) else null
                layout.error = errorText
                setInputState(layout, errorText == null)
            }

            is PersonalInfoEvent.FieldValidation.FirstNameKatakana -> {
                val errors = event.errors()
                val layout = fragment.binding.textInputLayoutFirstNameKatakana
                val message =
                    when {
                        PersonalInfoUiState.PersonalInfoValidationError.EMPTY_FIRST_NAME_KATAKANA in errors ->
                            fragment.getString(R.string.auth_personal_info_empty_first_name_katakana_error)
                        PersonalInfoUiState.PersonalInfoValidationError.INVALID_FIRST_NAME_KATAKANA in errors ->
                            fragment.getString(R.string.auth_personal_info_format_first_name_katakana_error)
                        else -> null
                    }
                layout.setErrorEnabled(message != null)
                // Repeats the when above in the same order, so errorText equals message and the
                // enabled flag agrees with the text that is set.
                val errorText = when {
                    PersonalInfoUiState.PersonalInfoValidationError.EMPTY_FIRST_NAME_KATAKANA in errors ->
                        fragment.getString(R.string.auth_personal_info_empty_first_name_katakana_error)
                    PersonalInfoUiState.PersonalInfoValidationError.INVALID_FIRST_NAME_KATAKANA in errors ->
                        fragment.getString(R.string.auth_personal_info_format_first_name_katakana_error)
                    else -> null
                }
                layout.error = errorText
                setInputState(layout, errorText == null)
            }

            is PersonalInfoEvent.FieldValidation.LastNameKanji -> {
                // Same steps as the first-name kanji branch, keyed on INVALID_LAST_NAME_KANJI.
                val layout = fragment.binding.textInputLayoutLastNameKanji
                val errors = event.errors()
                val message =
                    if (PersonalInfoUiState.PersonalInfoValidationError.INVALID_LAST_NAME_KANJI in errors) {
                        fragment.getString(R.string.auth_personal_info_empty_last_name_kanji_error)
                    } else {
                        null
                    }
                layout.setErrorEnabled(message != null)
                val invalid =
                    PersonalInfoUiState.PersonalInfoValidationError.INVALID_LAST_NAME_KANJI in event.errors()
                val errorText =
                    if (invalid) fragment.getString(R.string.auth_personal_info_empty_last_name_kanji_error) else null
                layout.error = errorText
                setInputState(layout, errorText == null)
            }

            is PersonalInfoEvent.FieldValidation.LastNameKatakana -> {
                val errors = event.errors()
                val layout = fragment.binding.textInputLayoutLastNameKatakana
                val message =
                    when {
                        PersonalInfoUiState.PersonalInfoValidationError.EMPTY_LAST_NAME_KATAKANA in errors ->
                            fragment.getString(R.string.auth_personal_info_empty_last_name_katakana_error)
                        PersonalInfoUiState.PersonalInfoValidationError.INVALID_LAST_NAME_KATAKANA in errors ->
                            fragment.getString(R.string.auth_personal_info_format_last_name_katakana_error)
                        else -> null
                    }
                layout.setErrorEnabled(message != null)
                val errorText = when {
                    PersonalInfoUiState.PersonalInfoValidationError.EMPTY_LAST_NAME_KATAKANA in errors ->
                        fragment.getString(R.string.auth_personal_info_empty_last_name_katakana_error)
                    PersonalInfoUiState.PersonalInfoValidationError.INVALID_LAST_NAME_KATAKANA in errors ->
                        fragment.getString(R.string.auth_personal_info_format_last_name_katakana_error)
                    else -> null
                }
                layout.error = errorText
                setInputState(layout, errorText == null)
            }

            is PersonalInfoEvent.FieldValidation.PostalCode -> {
                val errors = event.errors()
                val layout = fragment.binding.textInputLayoutPostalCode
                val message =
                    when {
                        PersonalInfoUiState.PersonalInfoValidationError.EMPTY_POST_CODE in errors ->
                            fragment.getString(R.string.auth_personal_info_empty_postal_code_error)
                        PersonalInfoUiState.PersonalInfoValidationError.INVALID_POST_CODE in errors ->
                            fragment.getString(R.string.auth_personal_info_invalid_postal_code_error)
                        else -> null
                    }
                layout.setErrorEnabled(message != null)
                val errorText = when {
                    PersonalInfoUiState.PersonalInfoValidationError.EMPTY_POST_CODE in errors ->
                        fragment.getString(R.string.auth_personal_info_empty_postal_code_error)
                    PersonalInfoUiState.PersonalInfoValidationError.INVALID_POST_CODE in errors ->
                        fragment.getString(R.string.auth_personal_info_invalid_postal_code_error)
                    else -> null
                }
                layout.error = errorText
                setInputState(layout, errorText == null)
            }

            is PersonalInfoEvent.FieldValidation.Prefecture -> {
                // Keyed on INVALID_PREFECTURE alone, with the empty-prefecture string.
                val layout = fragment.binding.textInputLayoutPrefecture
                val errors = event.errors()
                val message = if (PersonalInfoUiState.PersonalInfoValidationError.INVALID_PREFECTURE in errors) {
                    fragment.getString(R.string.auth_personal_info_empty_prefecture_error)
                } else {
                    null
                }
                layout.setErrorEnabled(message != null)
                val invalid = PersonalInfoUiState.PersonalInfoValidationError.INVALID_PREFECTURE in event.errors()
                val errorText = if (invalid) fragment.getString(R.string.auth_personal_info_empty_prefecture_error) else null
                layout.error = errorText
                setInputState(layout, errorText == null)
            }

            is PersonalInfoEvent.FieldValidation.DateOfBirth -> {
                val layout = fragment.binding.textInputLayoutDateOfBirth
                val errors = event.errors()
                // Both message here and errorText below test INVALID_BIRTHDATE, the first against
                // the errors value and the second against a new event.errors() call.
                val invalid = PersonalInfoUiState.PersonalInfoValidationError.INVALID_BIRTHDATE in errors
                val message = if (invalid) {
                    fragment.getString(R.string.auth_personal_info_empty_date_of_birth_error)
                } else {
                    null
                }
                layout.setErrorEnabled(message != null)
                val fieldInvalid =
                    PersonalInfoUiState.PersonalInfoValidationError.INVALID_BIRTHDATE in event.errors()
                val errorText =
                    if (fieldInvalid) fragment.getString(R.string.auth_personal_info_empty_date_of_birth_error) else null
                layout.error = errorText
                setInputState(layout, errorText == null)
            }

            is PersonalInfoEvent.FieldValidation.Gender -> {
                // Keyed on INVALID_GENDER alone, with the empty-gender string.
                val layout = fragment.binding.textInputLayoutGender
                val errors = event.errors()
                val message = if (PersonalInfoUiState.PersonalInfoValidationError.INVALID_GENDER in errors) {
                    fragment.getString(R.string.auth_personal_info_empty_gender_error)
                } else {
                    null
                }
                layout.setErrorEnabled(message != null)
                val invalid = PersonalInfoUiState.PersonalInfoValidationError.INVALID_GENDER in event.errors()
                val errorText = if (invalid) fragment.getString(R.string.auth_personal_info_empty_gender_error) else null
                layout.error = errorText
                setInputState(layout, errorText == null)
            }

            is PersonalInfoEvent.ErrorOccurred -> {
                // Only the two postal code errors are shown; any other error is ignored.
                val errorMessage = when (event.error.ordinal) {
                    // Matching is by enum ordinal, the declaration position of event.error's
                    // constant. Reordering or inserting constants in that enum changes which
                    // errors reach these two messages.
                    9 -> fragment.getString(R.string.auth_personal_info_invalid_postal_code_error)
                    10 -> fragment.getString(R.string.auth_personal_info_empty_postal_code_error)
                    else -> return@collect
                }
                // The return@collect above exits only this event's handler. Errors with other
                // ordinals skip bindViewModelErrorAction, and collection continues with the next
                // event.
                fragment.bindViewModelErrorAction(errorMessage)
            }

            else -> Unit
        }
    }
}
