/*
 * Applies a Gender value to the gender field and the view model. If the value is non-null, the
 * field shows the label from GenderLabels, and then GenderChanged and GenderFocusChanged(true) are
 * sent.
 */
package com.torronor.majica.features.auth.personalinfo

import app.mapping.GenderLabels
import app.personalinfo.model.PersonalInfoEvent
import com.torronor.majica.domain2.model.Gender
import com.google.android.material.textfield.TextInputLayout

internal class SetupGenderValue(
    private val layout: TextInputLayout,
    private val fragment: PersonalInfoInputFragment
) {

    suspend operator fun invoke(value: Gender?) {
        // A null value only marks the gender field focused, and only while the view model holds no
        // gender yet.
        if(value == null) {
            val uiState = fragment.viewModel.uiState.value
            if(uiState.gender == null)
                fragment.viewModel.onEvent(PersonalInfoEvent.GenderFocusChanged(true))

            return
        }
        // Unlike the date setup, the text is written before the events are sent.
        fragment.binding.textInputLayoutGender.editText!!.setText(
            GenderLabels.getGenderLabel(value, fragment.requireContext())
        )
        fragment.viewModel.onEvent(PersonalInfoEvent.GenderChanged(value))
        fragment.viewModel.onEvent(PersonalInfoEvent.GenderFocusChanged(true))
    }
}
