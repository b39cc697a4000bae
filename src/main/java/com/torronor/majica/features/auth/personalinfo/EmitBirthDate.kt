/*
 * Emits a personal-info UI state's birthdate, null included, to the collector.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

    suspend fun FlowCollector<LocalDate?>.emitBirthDate(state: PersonalInfoUiState) = emit(state.birthdate)
