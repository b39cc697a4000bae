package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.dialog.renderLoadingUI

/**
 * 사용자 인터페이스 상태 업데이트를 관리합니다.
 *
 * 이 콜렉터는 사용자 인터페이스의 상태를 업데이트하과 연관된 업데이트를 책임합니다
 * 이 개인 정보 입력 프래그먼트 내의 로딩 상태.
 */
class UiStateEmitter(
    private val fragment: PersonalInfoInputFragment,
) : FlowCollector<PersonalInfoUiState> {
    /**
     * Same behavior as UiStateLifecycleEmitter: loading is rendered first on each emission.
     */
    override suspend fun emit(value: PersonalInfoUiState) {
        // 로딩 UI 상태를 업데이트합니다.
        fragment.renderLoadingUI(value.isLoading)

        // Submit is enabled only while validationErrors is empty. Any error disables it until a
        // later state clears them.
        if (value.validationErrors.isEmpty()) {
            fragment.binding.buttonNext.isEnabled = true
        } else {
            fragment.binding.buttonNext.isEnabled = false
        }
    }
}
