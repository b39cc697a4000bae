/*
 * Emits the state's current phone once, with null turned into an empty string, then completes.
 */
package com.torronor.majica.features.security.change_phone_number

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun phoneValidationResultFlow(state: ChangePhoneNumberUIState): Flow<String> = flow {
    emit(state.phone ?: "")
}
