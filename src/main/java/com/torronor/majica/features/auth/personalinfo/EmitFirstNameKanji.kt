/*
 * Emits the state's kanji first name, turning null into an empty string.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector

    suspend fun FlowCollector<String>.emitFirstNameKanji(state: PersonalInfoUiState) =
        emit(state.firstNameKanji ?: "")
