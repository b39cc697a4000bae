/*
 * Sends a personal-info UI state's address, null included, to the collector.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector

    suspend fun FlowCollector<String?>.emitAddress(state: PersonalInfoUiState) = emit(state.address)
