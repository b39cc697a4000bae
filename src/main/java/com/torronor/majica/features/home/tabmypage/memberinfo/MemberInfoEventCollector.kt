/*
 * Turns member-info events from a flow into changes on the fragment's form. A loaded profile fills
 * every field and is also fed back to the view model, and error results and failures open error
 * dialogs. A no-op event clears the view model and returns to the home screen, while per-field
 * validation events set or clear the error text and colors of one input layout. All work goes
 * through the fragment passed to the constructor: its binding, view model, string resources,
 * gender label helper and date formatter. The collector keeps no state of its own, and because it
 * touches views, collection has to run on the main thread.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import util.Strings
import app.changeemail.AppUtils
import app.memberinfo.AppErrorResult
import app.memberinfo.MemberInfoEvent
import app.memberinfo.MemberInfoFailure
import app.memberinfo.MemberInfoSuccess
import app.memberinfo.MemberInfoValidationEvent
import app.memberinfo.NoOpEvent
import app.security.phone.AppHelpers.updateValidationColors
import app.shared.PostalCodeFormatter
import androidx.navigation.fragment.NavHostFragment
import logging.Logger2
import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Generic only to fit FlowCollector: every value is cast to MemberInfoValidationEvent, so the flow
 * it collects must carry those events.
 */
internal class MemberInfoEventCollector<T>(
    private val fragment: MemberInfoFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is checked at runtime: a value of any other type throws ClassCastException
        // here, which ends the collecting coroutine.
        val event = value as MemberInfoValidationEvent

        // Every event is logged before it is handled, including ones that end up in the empty else
        // branch below.
        Logger2.log("Event ---------> $event")

        // Branches are tried in order, and only events matching none of the four top-level types
        // reach the nested when over validation subtypes.
        when (event) {
            is MemberInfoSuccess -> {
                // For each field the view's text is set first, and the view model is then sent a
                // value event and a focus-changed event with true. Null profile values are passed
                // to the view model as empty strings, while the views receive the nulls
                // themselves.
                val profile = event.profile

                // Update UI with profile data
                fragment.binding.textInputLayoutLastNameKanji.editText?.setText(profile.lastName)
                fragment.viewModel.dispatch(MemberInfoEvent.MunicipalityInput(profile.lastName ?: ""))
                fragment.viewModel.dispatch(MemberInfoEvent.LastNameKanjiFocusChanged(true))

                fragment.binding.textInputLayoutFirstNameKanji.editText?.setText(profile.firstName)

                fragment.viewModel.dispatch(MemberInfoEvent.PostCodeInput(profile.firstName ?: ""))
                fragment.viewModel.dispatch(MemberInfoEvent.FirstNameKanjiFocusChanged(true))

                fragment.binding.textInputLayoutLastNameKatakana.editText?.setText(profile.lastNameKana)
                fragment.viewModel.dispatch(MemberInfoEvent.AddressInput(profile.lastNameKana ?: ""))
                fragment.viewModel.dispatch(MemberInfoEvent.LastNameKatakanaFocusChanged(true))

                fragment.binding.textInputLayoutFirstNameKatakana.editText?.setText(profile.firstNameKana)
                fragment.viewModel .dispatch(MemberInfoEvent.CityInput(profile.firstNameKana ?: ""))
                fragment.viewModel.dispatch(MemberInfoEvent.FirstNameKatakanaFocusChanged(true))

                // The two postal code parts are joined with a null part counted as empty text,
                // then formatted for display. For example, parts "123" and null give
                // formatPostalCode("123").
                fragment.binding.textInputLayoutPostalCode.editText?.setText(
                    PostalCodeFormatter.formatPostalCode(
                        (profile.zipCode1 ?: "") + (profile.zipCode2 ?: "")
                    ))
                // The view model is given the result of Strings.join on the raw parts, not the
                // formatted text shown in the field.
                val joinedZipCodes: String = Strings.join(profile.zipCode1, profile.zipCode2)

                fragment.viewModel.dispatch(MemberInfoEvent.RoomNumberInput(joinedZipCodes))
                fragment.viewModel.dispatch(MemberInfoEvent.PostCodeFocusChanged(true))

                fragment.binding.textInputLayoutPrefecture.editText?.setText(profile.prefName)
                fragment.viewModel.dispatch(MemberInfoEvent.FirstNameInput(profile.prefName ?: ""))
                fragment.viewModel.dispatch(MemberInfoEvent.PrefectureFocusChanged(true))

                fragment.binding.textInputLayoutMunicipality.editText?.setText(profile.city)
                fragment.viewModel.dispatch(MemberInfoEvent.LastNameInput(profile.city ?: ""))
                fragment.viewModel.dispatch(MemberInfoEvent.CityFocusChanged(true))

                fragment.binding.textInputLayoutAddressRoomNumber.editText?.setText(profile.town)
                fragment.viewModel.dispatch(MemberInfoEvent.TextChanged(profile.town ?: ""))
                fragment.viewModel.dispatch(MemberInfoEvent.AddressFocusChanged(true))

                // When sex is null the let yields null, so the gender field's text is set to null,
                // which an EditText shows as empty. GenderSelected below still receives the null.
                fragment.binding.textInputLayoutGender.editText?.setText(
                    profile.sex?.let { fragment.getGenderLabel(it, fragment) }
                )
                fragment.viewModel.dispatch(MemberInfoEvent.GenderSelected(profile.sex))
                fragment.viewModel.dispatch(MemberInfoEvent.GenderFocusChanged(true))

                val birthday = profile.birthday
                // Without a birthday the field's text and alpha are left as they were, while
                // BirthDateSelected below is dispatched either way, with null in that case.
                if (birthday != null) {
                    fragment.binding.textInputLayoutDateOfBirth.editText?.setText(
                        fragment.yyyyMMddFormatter.format(birthday)
                    )
                    fragment.binding.textInputLayoutDateOfBirth.alpha = .5f // 50% if have value

                }
                fragment.viewModel.dispatch(MemberInfoEvent.BirthDateSelected(profile.birthday))
            }
            is AppErrorResult -> {
                // Error results and failures both open a dialog built from the event and the
                // fragment through the same helper, and neither branch changes any form field.
                AppUtils.showErrorDialog(fragment, ValidationErrorDialog(event, fragment))
            }
            is MemberInfoFailure -> {
                AppUtils.showErrorDialog(
                    fragment,
                    MemberInfoFailureDialogBuilder(event, fragment)
                )
            }
            is NoOpEvent -> {
                // View model state is cleared before this screen is left. popBackStack with
                // inclusive false pops every destination above homeFragment and keeps home itself;
                // if homeFragment is not on the back stack, nothing is popped.
                fragment.viewModel.clearAll()

                // Return to the home screen
                NavHostFragment.findNavController(fragment).popBackStack(
                    R.id.homeFragment,
                    false
                )
            }
            else -> {
                // Each validation subtype updates only its own input layout. A message turns error
                // display on and applies invalid colors, and no message clears the error and
                // restores valid colors, so a later event for the same field undoes an earlier
                // error.
                when (event) {
                    is MemberInfoValidationEvent.ValidationErrorsEvent.AddressErrors -> {
                        // Handle specific error in binding field
                        val errorMessage = if (event.errors().contains(MemberInfoUiState.MemberInfoValidationError.INVALID_ADDRESS)) fragment.getString(R.string.member_info_empty_address_error) else null
                        // Only INVALID_ADDRESS produces a message here. An errors list without it,
                        // including an empty list, marks the address field as valid.
                        fragment.binding.textInputLayoutAddressRoomNumber.isErrorEnabled = errorMessage != null
                        fragment.binding.textInputLayoutAddressRoomNumber.error = errorMessage

                        val isValid = errorMessage == null

                        fragment.binding.textInputLayoutAddressRoomNumber.updateValidationColors(isValid)
                    }

                    is MemberInfoValidationEvent.ValidationErrorsEvent.CityErrors -> {
                        // Handle specific error in binding field
                        val errorMessage = if (event.errors().contains(MemberInfoUiState.MemberInfoValidationError.INVALID_CITY)) fragment.getString(R.string.member_info_empty_city_error) else null
                        // Same single-code rule: only INVALID_CITY shows a message, and any other
                        // list leaves the municipality field valid.
                        fragment.binding.textInputLayoutMunicipality.isErrorEnabled = errorMessage != null
                        fragment.binding.textInputLayoutMunicipality.error = errorMessage

                        val isValid = errorMessage == null

                        fragment.binding.textInputLayoutMunicipality.updateValidationColors(isValid)
                    }

                    is MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKanjiErrors -> {
                        // Handle specific error in binding field
                        val errorMessage = if (event.errors().contains(MemberInfoUiState.MemberInfoValidationError.INVALID_FIRST_NAME_KANJI)) fragment.getString(R.string.member_info_empty_first_name_kanji_error) else null
                        // Only INVALID_FIRST_NAME_KANJI is looked for, and any other code in the
                        // list is ignored for this field.
                        fragment.binding.textInputLayoutFirstNameKanji.isErrorEnabled = errorMessage != null
                        fragment.binding.textInputLayoutFirstNameKanji.error = errorMessage

                        val isValid = errorMessage == null

                        fragment.binding.textInputLayoutFirstNameKanji.updateValidationColors(isValid)
                    }

                    is MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKatakanaErrors -> {
                        // Handle specific error in binding field
                        val errors = event.errors()
                        // EMPTY_FIRST_NAME_KATAKANA is checked first, so a list holding both codes
                        // shows the empty-field message. The format message appears only when
                        // INVALID_FIRST_NAME_KATAKANA is present without the empty code.
                        val errorMessage = when {
                            errors.contains(MemberInfoUiState.MemberInfoValidationError.EMPTY_FIRST_NAME_KATAKANA) -> {
                                fragment.getString(R.string.member_info_empty_first_name_katakana_error)
                            }
                            errors.contains(MemberInfoUiState.MemberInfoValidationError.INVALID_FIRST_NAME_KATAKANA) -> {
                                fragment.getString(R.string.member_info_format_first_name_katakana_error)
                            }
                            else -> null
                        }
                        fragment.binding.textInputLayoutFirstNameKatakana.isErrorEnabled = errorMessage != null
                        fragment.binding.textInputLayoutFirstNameKatakana.error = errorMessage

                        val isValid = errorMessage == null

                        fragment.binding.textInputLayoutFirstNameKatakana.updateValidationColors(isValid)
                    }

                    is MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKanjiErrors -> {
                        // Handle specific error in binding field
                        val errorMessage = if (event.errors().contains(MemberInfoUiState.MemberInfoValidationError.INVALID_LAST_NAME_KANJI)) fragment.getString(R.string.member_info_empty_last_name_kanji_error) else null
                        // Only INVALID_LAST_NAME_KANJI produces a message, and it is the
                        // empty-field string resource.
                        fragment.binding.textInputLayoutLastNameKanji.isErrorEnabled = errorMessage != null
                        fragment.binding.textInputLayoutLastNameKanji.error = errorMessage

                        val isValid = errorMessage == null

                        fragment.binding.textInputLayoutLastNameKanji.updateValidationColors(isValid)
                    }

                    is MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKatakanaErrors -> {
                        // Handle specific error in binding field
                        val errors = event.errors()
                        // As with the first name, the empty code wins over the format code when
                        // both are in the list.
                        val errorMessage = when {
                            errors.contains(MemberInfoUiState.MemberInfoValidationError.EMPTY_LAST_NAME_KATAKANA) -> {
                                fragment.getString(R.string.member_info_empty_last_name_katakana_error)
                            }
                            errors.contains(MemberInfoUiState.MemberInfoValidationError.INVALID_LAST_NAME_KATAKANA) -> {
                                fragment.getString(R.string.member_info_format_last_name_katakana_error)
                            }
                            else -> null
                        }
                        fragment.binding.textInputLayoutLastNameKatakana.isErrorEnabled = errorMessage != null
                        fragment.binding.textInputLayoutLastNameKatakana.error = errorMessage

                        val isValid = errorMessage == null

                        fragment.binding.textInputLayoutLastNameKatakana.updateValidationColors(isValid)
                    }

                    is MemberInfoValidationEvent.ValidationErrorsEvent.PostcodeErrors -> {
                        // Handle specific error in binding field
                        val errors = event.errors()
                        // Same priority for the postal code: a list of [EMPTY_POST_CODE,
                        // INVALID_POST_CODE] shows the empty message, and a list with neither code
                        // marks the field valid.
                        val errorMessage = when {
                            errors.contains(MemberInfoUiState.MemberInfoValidationError.EMPTY_POST_CODE) -> {
                                fragment.getString(R.string.member_info_empty_postal_code_error)
                            }
                            errors.contains(MemberInfoUiState.MemberInfoValidationError.INVALID_POST_CODE) -> {
                                fragment.getString(R.string.member_info_invalid_postal_code_error)
                            }
                            else -> null
                        }
                        fragment.binding.textInputLayoutPostalCode.isErrorEnabled = errorMessage != null
                        fragment.binding.textInputLayoutPostalCode.error = errorMessage

                        val isValid = errorMessage == null

                        fragment.binding.textInputLayoutPostalCode.updateValidationColors(isValid)
                    }

                    is MemberInfoValidationEvent.ValidationErrorsEvent.PrefectureErrors -> {
                        // Handle specific error in binding field
                        val errorMessage = if (event.errors().contains(MemberInfoUiState.MemberInfoValidationError.INVALID_PREFECTURE)) fragment.getString(R.string.member_info_empty_prefecture_error) else null
                        // Only INVALID_PREFECTURE is looked for, and an empty list clears any
                        // earlier prefecture error.
                        fragment.binding.textInputLayoutPrefecture.isErrorEnabled = errorMessage != null
                        fragment.binding.textInputLayoutPrefecture.error = errorMessage

                        val isValid = errorMessage == null

                        fragment.binding.textInputLayoutPrefecture.updateValidationColors(isValid)
                    }

                    is MemberInfoValidationEvent.ValidationErrorsEvent.GenderErrors -> {
                        // Handle specific error in binding field
                        val errorMessage = if (event.errors().contains(MemberInfoUiState.MemberInfoValidationError.INVALID_GENDER)) fragment.getString(R.string.member_info_empty_gender_error) else null
                        // Only INVALID_GENDER produces a message on the gender field, and any
                        // other list leaves it valid.
                        fragment.binding.textInputLayoutGender.isErrorEnabled = errorMessage != null
                        fragment.binding.textInputLayoutGender.error = errorMessage

                        val isValid = errorMessage == null

                        fragment.binding.textInputLayoutGender.updateValidationColors(isValid)
                    }

                    is MemberInfoValidationEvent.InvalidPostalCodeEvent -> {
                        // Unlike PostcodeErrors, this event carries a single error and reports it
                        // in a dialog rather than on the field. Any other error value returns from
                        // emit without showing anything.
                        val errorMessage = when(event.error) {
                            MemberInfoUiState.MemberInfoValidationError.INVALID_POST_CODE -> fragment.getString(R.string.member_info_invalid_postal_code_error)
                            MemberInfoUiState.MemberInfoValidationError.EMPTY_POST_CODE -> fragment.getString(R.string.member_info_empty_postal_code_error)
                            else -> return
                        }

                        // Show the message in an error dialog
                        AppUtils.showErrorDialog(fragment, ValidationErrorDialogBuilder(errorMessage, fragment))
                    }

                    else -> {}
                }

            }
        }
    }
}
