/*
 * Applies each emitted personal-info UI state to the fragment by showing or hiding the loading UI,
 * and enables the Next button only when the state lists no validation errors.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.dialog.renderLoadingUI

class UiStateLifecycleEmitter(
    private val fragment: PersonalInfoInputFragment,
) : FlowCollector<PersonalInfoUiState> {
    override suspend fun emit(value: PersonalInfoUiState) {
        // 프래그먼트의 UI 상태를 업데이트합니다.
        // 여기에는 UI 로딩을 관리하는 것이 포함되어 있습니다.
        fragment.renderLoadingUI(value.isLoading)

        if (value.validationErrors.isEmpty()) {
            fragment.binding.buttonNext.isEnabled = true
        } else {
            fragment.binding.buttonNext.isEnabled = false
        }
    }
}
