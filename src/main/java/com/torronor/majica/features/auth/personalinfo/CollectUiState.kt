/*
 * Hands each UI state in the flow to a new UiStateLifecycleEmitter and suspends until collection
 * ends.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow

/**
 * UI 상태 흐름을 [UiStateLifecycleEmitter]로 수집합니다.
 */
suspend fun Flow<PersonalInfoUiState>.collectUiState(
    fragment: PersonalInfoInputFragment,
) {
    collect(
        UiStateLifecycleEmitter(fragment)
    )
}
