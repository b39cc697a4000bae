/*
 * Maps each focus-change event to one validation state built around the error accessor, so every
 * event yields exactly one emission, whatever its contents.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import com.torronor.majica.features.account.password.AccountPasswordValidationError
import com.torronor.majica.features.account.password.AccountPasswordUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import password.state.PasswordEvent
import password.state.PasswordValidationState

/**
 * transform supplies the current error set; it is never called here, only handed to each emitted
 * state.
 */
class FocusChangedValidationMapper(
    private val upstream: Flow<PasswordEvent.PasswordFocusChanged>,
    private val transform: () -> Set<AccountPasswordValidationError>,
) : Flow<PasswordValidationState> {
    override suspend fun collect(
        collector: FlowCollector<PasswordValidationState>
    ) {
        upstream.collect {

            it
            // The accessor itself is passed on, so the errors are read when needed
            collector.emit(PasswordValidationState(transform))
        }
    }
}
