/*
 * Reacts to each personal-info event by moving on to store selection, marking a form field, or
 * passing on a postal-code error. Token and submit events update the shared auth view model and
 * then navigate, reading the access token back from that view model. Field events take the field's
 * message from its error list, write it to the field's input layout and yield whether the field is
 * valid. Nine fields then get their validity colour from the closing mapping, while postal code
 * sets its own and returns. Error events reach the fragment only for the two postal-code errors.
 */
package com.torronor.majica.features.auth.personalinfo

import com.torronor.majica.R
import com.torronor.majica.features.auth.navigator.args.StoreSelectionArgs
import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState.PersonalInfoValidationError
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import model.PersonalInfoEvent
import model.PersonalInfoEvent.FieldValidation.Address
import model.PersonalInfoEvent.FieldValidation.DateOfBirth
import model.PersonalInfoEvent.FieldValidation.FirstNameKanji
import model.PersonalInfoEvent.FieldValidation.FirstNameKatakana
import model.PersonalInfoEvent.FieldValidation.Gender
import model.PersonalInfoEvent.FieldValidation.LastNameKanji
import model.PersonalInfoEvent.FieldValidation.LastNameKatakana
import model.PersonalInfoEvent.FieldValidation.Municipality
import model.PersonalInfoEvent.FieldValidation.PostalCode
import model.PersonalInfoEvent.FieldValidation.Prefecture
import model.PersonalInfoEvent.TokenReceived
import model.PersonalInfoResult
import navigator.AuthNavigator
import app.util2.setInputState

/**
 * Holds the fragment only to reach its binding, view models, navigator and strings;
 * collectInViewLifecycle creates a new instance each time it collects.
 */
class ValidationEventEmitter(
    private val fragment: PersonalInfoInputFragment,
) : FlowCollector<PersonalInfoEvent> {
    override suspend fun emit(value: PersonalInfoEvent) {
        // Each event is logged before any branch runs, so events that return early are still
        // recorded.
        Logger.tag(PersonalInfoInputFragment::class.java.simpleName)
        Logger.log("Event ---------> $value")

        // Field branches yield true when they show no message; the navigation, postal-code and
        // error branches return instead, so only field events reach the colour step below.
        val isValid = when (value) {
            is TokenReceived -> {
                // 얻은 액세스 토큰을 공유 뷰 모델에 저장합니다.
                fragment.authViewModel.setAccessToken(value.token)

                // 상점 선택 화면으로 이동합니다.
                fragment.authNavigator.navigate(
                    fragment,
                    AuthNavigator.AuthAction.StoreSelection(
                        StoreSelectionArgs(
                            // 필수 토큰 공급
                            accessToken = fragment.authViewModel.authInformation?.accessToken
                                ?: error("accessToken is null")
                        )
                    )
                )
                // Returning skips the colour step; the token passed above is read back from
                // authInformation after setAccessToken, and error() throws IllegalStateException
                // if it is still null.
                return
            }

            // The complete form is kept in the shared view model for the confirmation screen, then
            // the store selection follows.
            is PersonalInfoResult.Submitted -> {
                // Assigned before navigate, so it stays set even if the token lookup below throws.
                fragment.authViewModel.authPersonalInformation = value.information
                // No token is set in this branch, so authInformation must already hold one or
                // error() throws instead of navigating.
                fragment.authNavigator.navigate(
                    fragment,
                    AuthNavigator.AuthAction.StoreSelection(
                        StoreSelectionArgs(
                            accessToken = fragment.authViewModel.authInformation?.accessToken
                                ?: error("accessToken is null")
                        )
                    )
                )
                // A submit event has no field layout, so the colour step is skipped.
                return
            }

            // 도 / 도도부현 필드를 검증합니다.
            is Prefecture -> {
                // errors() can list failures of several kinds, but only INVALID_PREFECTURE affects
                // this branch.
                val errors = value.errors()
                val error = PersonalInfoValidationError.INVALID_PREFECTURE
                val textInputLayout = fragment.binding.textInputLayoutPrefecture
                // Error display is on exactly when that value is present, and a later event
                // without it turns the display off again.
                textInputLayout.isErrorEnabled = errors.contains(
                    error
                )
                // Uses the same test as above, so a message exists exactly when error display is
                // enabled.
                val message = if (value.errors().contains(PersonalInfoValidationError.INVALID_PREFECTURE))
                    fragment.getString(R.string.auth_personal_info_empty_prefecture_error) else null
                textInputLayout.error = message
                // Example: errors() = [INVALID_PREFECTURE] gives a message and false; an empty
                // list gives null and true.
                message == null

            }

            // 도시 필드를 검증합니다.
            is Municipality -> {
                val errors = value.errors()
                val error = PersonalInfoValidationError.INVALID_CITY
                val textInputLayout = fragment.binding.textInputLayoutMunicipality
                // Same pattern as prefecture, keyed on INVALID_CITY; a clean event sets error to
                // null and clears an earlier message.
                textInputLayout.isErrorEnabled = errors.contains(error)
                val message = if (value.errors().contains(PersonalInfoValidationError.INVALID_CITY))
                    fragment.getString(R.string.auth_personal_info_empty_city_error) else null
                textInputLayout.error = message
                message == null
            }

            // 주소 필드를 검증합니다.
            is Address -> {
                val errors = value.errors()
                val error = PersonalInfoValidationError.INVALID_ADDRESS
                // Address errors appear on the room-number layout, which the closing mapping also
                // uses for Address.
                val textInputLayout = fragment.binding.textInputLayoutAddressRoomNumber
                textInputLayout.isErrorEnabled = errors.contains(error)
                val message = if (value.errors().contains(PersonalInfoValidationError.INVALID_ADDRESS))
                    fragment.getString(R.string.auth_personal_info_empty_address_error) else null
                textInputLayout.error = message
                // True only when INVALID_ADDRESS is absent from the list.
                message == null
            }

            // 성별 필드를 검증합니다.
            is Gender -> {
                val errors = value.errors()
                val error = PersonalInfoValidationError.INVALID_GENDER
                val textInputLayout = fragment.binding.textInputLayoutGender
                // Keyed on INVALID_GENDER alone; other values in the list leave this field
                // unmarked.
                textInputLayout.isErrorEnabled = errors.contains(error)
                val message = if (value.errors().contains(
                        PersonalInfoValidationError.INVALID_GENDER
                    )
                ) {
                    fragment.getString(R.string.auth_personal_info_empty_gender_error)
                } else null
                textInputLayout.error = message
                message == null
            }

            // 성 (한자) 필드를 검증합니다.
            is LastNameKanji -> {
                val errors = value.errors()
                val error = PersonalInfoValidationError.INVALID_LAST_NAME_KANJI
                val textInputLayout = fragment.binding.textInputLayoutLastNameKanji
                // Keyed on INVALID_LAST_NAME_KANJI alone.
                textInputLayout.isErrorEnabled = errors.contains(
                    error
                )
                val message =
                    if (value.errors().contains(PersonalInfoValidationError.INVALID_LAST_NAME_KANJI))
                        fragment.getString(R.string.auth_personal_info_empty_last_name_kanji_error) else null
                textInputLayout.error = message
                message == null
            }

            // First name (Kanji) 필드를 검증합니다.
            is FirstNameKanji -> {
                val errors = value.errors()
                val error = PersonalInfoValidationError.INVALID_FIRST_NAME_KANJI
                val textInputLayout = fragment.binding.textInputLayoutFirstNameKanji
                // Keyed on INVALID_FIRST_NAME_KANJI alone.
                textInputLayout.isErrorEnabled = errors.contains(
                    error
                )
                val message =
                    if (value.errors().contains(PersonalInfoValidationError.INVALID_FIRST_NAME_KANJI))
                        fragment.getString(R.string.auth_personal_info_empty_first_name_kanji_error) else null
                textInputLayout.error = message
                message == null
            }

            // 성 (Katakana) 필드를 검증합니다.
            is LastNameKatakana -> {
                val errors = value.errors()
                val textInputLayout = fragment.binding.textInputLayoutLastNameKatakana

                // Either the empty error or the format error turns on error display; with neither
                // present, it is off.
                textInputLayout.isErrorEnabled = when {
                    errors.contains(PersonalInfoValidationError.EMPTY_LAST_NAME_KATAKANA) -> true
                    errors.contains(PersonalInfoValidationError.INVALID_LAST_NAME_KATAKANA) -> true
                    else -> false
                }

                // The empty check comes first, so when both EMPTY_LAST_NAME_KATAKANA and
                // INVALID_LAST_NAME_KATAKANA are listed, the empty-field message is shown.
                val message = when {
                    errors.contains(PersonalInfoValidationError.EMPTY_LAST_NAME_KATAKANA) ->
                        fragment.getString(R.string.auth_personal_info_empty_last_name_katakana_error)
                    errors.contains(PersonalInfoValidationError.INVALID_LAST_NAME_KATAKANA) ->
                        fragment.getString(R.string.auth_personal_info_format_last_name_katakana_error)
                    else -> null
                }
                textInputLayout.error = message

                // Valid only when neither last-name katakana error is present.
                message == null
            }

            // First Name (Katakana) 필드를 검증합니다.
            is FirstNameKatakana -> {
                val errors = value.errors()
                val textInputLayout = fragment.binding.textInputLayoutFirstNameKatakana

                textInputLayout.isErrorEnabled = when {
                    errors.contains(PersonalInfoValidationError.EMPTY_FIRST_NAME_KATAKANA) -> true
                    errors.contains(PersonalInfoValidationError.INVALID_FIRST_NAME_KATAKANA) -> true
                    else -> false
                }

                // Same precedence as the last name: with both first-name katakana errors listed,
                // the empty message wins.
                val message = when {
                    errors.contains(PersonalInfoValidationError.EMPTY_FIRST_NAME_KATAKANA) ->
                        fragment.getString(R.string.auth_personal_info_empty_first_name_katakana_error)
                    errors.contains(PersonalInfoValidationError.INVALID_FIRST_NAME_KATAKANA) ->
                        fragment.getString(R.string.auth_personal_info_format_first_name_katakana_error)
                    else -> null
                }
                textInputLayout.error = message
                // Example: errors() = [INVALID_FIRST_NAME_KATAKANA] shows the format message and
                // yields false.
                message == null
            }


            // 생일 필드를 검증합니다.
            is DateOfBirth -> {
                val errors = value.errors()
                val error = PersonalInfoValidationError.INVALID_BIRTHDATE
                val textInputLayout = fragment.binding.textInputLayoutDateOfBirth
                // Keyed on INVALID_BIRTHDATE alone.
                textInputLayout.isErrorEnabled = errors.contains(
                    error
                )
                val message =
                    if (value.errors().contains(PersonalInfoValidationError.INVALID_BIRTHDATE))
                        fragment.getString(R.string.auth_personal_info_empty_date_of_birth_error) else null
                textInputLayout.error = message
                message == null
            }

            // 우편번호 필드를 검증합니다.
            is PostalCode -> {
                val errors = value.errors()
                val textInputLayout = fragment.binding.textInputLayoutPostalCode

                // Either postal-code error enables error display.
                textInputLayout.isErrorEnabled = when {
                    errors.contains(PersonalInfoValidationError.EMPTY_POST_CODE) -> true
                    errors.contains(PersonalInfoValidationError.INVALID_POST_CODE) -> true
                    else -> false
                }

                // EMPTY_POST_CODE wins over INVALID_POST_CODE when both are listed.
                val message = when {
                    errors.contains(PersonalInfoValidationError.EMPTY_POST_CODE) ->
                        fragment.getString(R.string.auth_personal_info_empty_postal_code_error)
                    errors.contains(PersonalInfoValidationError.INVALID_POST_CODE) ->
                        fragment.getString(R.string.auth_personal_info_invalid_postal_code_error)
                    else -> null
                }
                textInputLayout.error = message
                // Postal code sets its colour here because the closing mapping has no postal entry
                // and would yield null.
                setInputState(textInputLayout, message == null)
                // Returns instead of yielding a Boolean, so this branch adds no value to isValid.
                return
            }

            // 오류 발생 이벤트를 처리합니다.
            is PersonalInfoEvent.ErrorOccurred -> {
                // 우편번호 오류만 처리합니다.
                val errorMessage = when (value.error) {
                    // Only these two errors produce a message; any other error returns from emit
                    // and shows nothing.
                    PersonalInfoValidationError.INVALID_POST_CODE ->
                        fragment.getString(R.string.auth_personal_info_invalid_postal_code_error)
                    PersonalInfoValidationError.EMPTY_POST_CODE ->
                        fragment.getString(R.string.auth_personal_info_empty_postal_code_error)
                    else -> return
                }
                // The message goes to the fragment's bindViewModelErrorAction, and the postal-code
                // layout is left unchanged here.
                fragment.bindViewModelErrorAction(errorMessage)
                return
            }
        }

        // Matches each field event to the same layout its branch used; any other event maps to
        // null, and the let below skips it.
        val textInputLayout = when (value) {
            is Prefecture -> fragment.binding.textInputLayoutPrefecture
            is Municipality -> fragment.binding.textInputLayoutMunicipality
            is Gender -> fragment.binding.textInputLayoutGender
            is LastNameKanji -> fragment.binding.textInputLayoutLastNameKanji
            is FirstNameKanji -> fragment.binding.textInputLayoutFirstNameKanji
            is LastNameKatakana -> fragment.binding.textInputLayoutLastNameKatakana
            is FirstNameKatakana -> fragment.binding.textInputLayoutFirstNameKatakana
            is DateOfBirth -> fragment.binding.textInputLayoutDateOfBirth
            is Address -> fragment.binding.textInputLayoutAddressRoomNumber
            else -> null
        }

        // 유효성 검사 색상 업데이트
        textInputLayout?.let {
            // Example: a DateOfBirth event whose errors() list is empty arrives here with isValid
            // true.
            setInputState(it, isValid)
        }
    }
}
