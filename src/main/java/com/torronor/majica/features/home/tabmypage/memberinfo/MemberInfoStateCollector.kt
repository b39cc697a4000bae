package com.torronor.majica.features.home.tabmypage.memberinfo

import app.dialog.LoadingDialogs
import kotlinx.coroutines.flow.FlowCollector

internal class MemberInfoStateCollector<T>(
    private val fragment: MemberInfoFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException for any value that isn't a
        // MemberInfoUiState.
        val state = value as MemberInfoUiState

        // Runs on every emission, so the loading UI always tracks the latest state.
        LoadingDialogs.renderLoadingUI(fragment, state.isLoading)

        // Enable the button only without validation errors and after an update
        fragment.binding.buttonChangeInfo.isEnabled = state.validationErrors.isEmpty() && state.isUpdate
    }
}
