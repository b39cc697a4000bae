/*
 * Emits the state's birthday once as a cold flow, passing null through.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun birthdayFlow(state: MemberInfoUiState): Flow<LocalDate?> = flow { emit(state.birthday) }
