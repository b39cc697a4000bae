/*
 * Emits the prefecture of a given UI state once. Unlike the katakana and postcode emitters, it
 * passes null through unchanged.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector

internal class PrefectureEmitter(
    private val state: PersonalInfoUiState
) {
    suspend fun emitTo(collector: FlowCollector<String?>) {
        collector.emit(state.prefecture)
    }
}
