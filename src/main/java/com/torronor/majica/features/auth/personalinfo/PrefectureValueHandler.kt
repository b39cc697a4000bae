/*
 * Applies a prefecture dialog result to the personal-info screen. A picked value is written into
 * the prefecture field and sent to the view model as a change event, followed by a focus event. A
 * null value, from cancelling, sends only the focus event, and only when no prefecture is stored
 * yet.
 */
package com.torronor.majica.features.auth.personalinfo

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import app.personalinfo.model.PersonalInfoEvent

internal class PrefectureValueHandler(
    private val layout: TextInputLayout,
    private val fragment: PersonalInfoInputFragment
) {
    fun onPrefectureValue(value: String?) {
        if (value == null) {
            if (fragment.viewModel.uiState.value.prefecture == null) {
                fragment.viewModel.dispatch(
                    PersonalInfoEvent.PrefectureFocusChanged(true)
                )
            }
        } else {
            val editText: TextView = fragment.binding.textInputLayoutPrefecture.editText!!
            editText.setText(value)
            fragment.viewModel.dispatch(PersonalInfoEvent.PrefectureChanged(value))
            fragment.viewModel.dispatch(
                PersonalInfoEvent.PrefectureFocusChanged(true)
            )
        }
    }
}
