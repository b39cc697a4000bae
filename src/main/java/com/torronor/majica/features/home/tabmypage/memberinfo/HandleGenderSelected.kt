/*
 * Applies the gender dialog's result to the form. A chosen gender is written into the gender
 * field, reported to the view model and marks the field as touched. A null result marks the field
 * as touched only while the stored state has no gender yet.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import com.torronor.majica.domain2.model.Gender

internal suspend fun handleGenderSelected(fragment: MemberInfoFragment, gender: Gender?) {
    fragment.apply {
        if(gender != null) {
            binding.textInputLayoutGender.editText?.setText(getGenderLabel(gender, fragment))
            viewModel.onEvent(MemberInfoEvent.GenderSelected(gender))
            viewModel.onEvent(MemberInfoEvent.GenderFocusChanged(true))
        } else {
            // Dialog cancelled: only mark the field as touched while no gender is set yet.
            if(viewModel.uiState.value.gender == null) {
                viewModel.onEvent(MemberInfoEvent.GenderFocusChanged(true))
            }
        }
    }
}
