/*
 * Applies a date-of-birth value to the view model and the date field. If the value is non-null, it
 * sends DateChanged and DateFocusChanged(true). It then writes the date, formatted by the
 * fragment's yyyyMMddFormatter, into the date-of-birth field.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDate

internal class SetupDateOfBirthValue(
    private val layout: TextInputLayout,
    private val fragment: PersonalInfoInputFragment
) {

    suspend operator fun invoke(value: LocalDate?) {
        // A null value with a birthdate already stored changes nothing. A null value with no
        // birthdate still marks the date field focused.
        if(value == null) {
            val uiState = fragment.viewModel.uiState.value
            if(uiState.birthdate == null)
                fragment.viewModel.onEvent(PersonalInfoEvent.DateFocusChanged(true))

            return
        }
        val value1 = fragment.yyyyMMddFormatter.format(value)
        fragment.viewModel.onEvent(PersonalInfoEvent.DateChanged(value))
        fragment.viewModel.onEvent(PersonalInfoEvent.DateFocusChanged(true))
        // The text is written only after both events have been sent.
        fragment.binding.textInputLayoutDateOfBirth.editText!!.setText(value1)
    }
}
