/*
 * Emits the state's gender once as a cold flow, passing null through, from the state given at the
 * call.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.domain2.model.Gender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun genderFlow(state: MemberInfoUiState): Flow<Gender?> = flow { emit(state.gender) }
