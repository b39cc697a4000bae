/*
 * Emits the last-name katakana from a given UI state once, turning null into an empty string.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector

internal class LastNameKatakanaEmitter(
    private val state: PersonalInfoUiState
) {
    suspend fun emitTo(collector: FlowCollector<String>) {
        collector.emit(state.lastNameKatakana.orEmpty())
    }
}
