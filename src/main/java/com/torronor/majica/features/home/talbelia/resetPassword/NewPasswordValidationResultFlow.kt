/*
 * Emits the state's newPassword to the collector as a single value.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.newPasswordValidationResultFlow(state: ResetPasswordUiState) {
  emit(state.newPassword)
}
