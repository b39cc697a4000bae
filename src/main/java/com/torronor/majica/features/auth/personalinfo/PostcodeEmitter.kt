/*
 * Emits the postcode of a given UI state once, mapping null to an empty string.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector

internal class PostcodeEmitter(
    private val state: PersonalInfoUiState
) {
    suspend fun emitTo(collector: FlowCollector<String>) {
        collector.emit(state.postcode.orEmpty())
    }
}
