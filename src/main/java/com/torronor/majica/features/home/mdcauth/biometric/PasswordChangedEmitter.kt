/*
 * Pushes the captured UI state's password into a caller-supplied collector, one emission per call.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import com.torronor.majica.features.account.password.AccountPasswordValidationError
import com.torronor.majica.features.account.password.AccountPasswordUIState
import kotlinx.coroutines.flow.FlowCollector

class PasswordChangedEmitter(
    private val state: AccountPasswordUIState,
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        // The emitted text comes from the state object given at construction.
        collector.emit(state.password)
    }
}
