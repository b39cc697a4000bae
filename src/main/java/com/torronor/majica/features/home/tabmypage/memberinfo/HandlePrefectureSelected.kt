package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent

internal suspend fun handlePrefectureSelected(fragment: MemberInfoFragment, stateName: String?) {
    fragment.apply {
        if(stateName != null) {
            // If editText is null the name is not shown, but the events still go out.
            binding.textInputLayoutPrefecture.editText?.setText(stateName)
            viewModel.onEvent(MemberInfoEvent.FirstNameInput(stateName))
            // The field is marked focused after every pick.
            viewModel.onEvent(MemberInfoEvent.PrefectureFocusChanged(true))
        } else {
            // No prefecture chosen: only mark the field as touched while none is set yet.
            if(viewModel.uiState.value.prefName == null) {
                viewModel.onEvent(MemberInfoEvent.PrefectureFocusChanged(true))
            }
        }
    }
}
