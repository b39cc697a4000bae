/*
 * Emits the gender held by a personal-info UI state, which may be null.
 */
package com.torronor.majica.features.auth.personalinfo

import com.torronor.majica.domain2.model.Gender
import kotlinx.coroutines.flow.FlowCollector

    suspend fun FlowCollector<Gender?>.emitGender(state: PersonalInfoUiState) = emit(state.gender)
