/*
 * Emits the state's newPassword unchanged, the same value the sibling extension emits.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.passwordValidationResultFlow(state: ResetPasswordUiState) {
  emit(state.newPassword)
}
