/*
 * Emits the state's kanji first name once as a cold flow, with null becoming empty.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun firstNameKanjiFlow(state: MemberInfoUiState): Flow<String> = flow { emit(state.firstNameKanji.orEmpty()) }
