/*
 * Emits the state's city once as a cold flow, with null becoming empty.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun cityFlow(state: MemberInfoUiState): Flow<String> = flow { emit(state.city.orEmpty()) }
