/*
 * Emits a personal-info UI state's city, null included, to the collector.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector

    suspend fun FlowCollector<String?>.emitCity(state: PersonalInfoUiState) = emit(state.city)
