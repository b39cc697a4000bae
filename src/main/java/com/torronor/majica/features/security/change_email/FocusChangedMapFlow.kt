/*
 * Maps a flow of focus-changed events to a flow of EmailValidation values, one for each upstream
 * event.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.EmailValidation
import app.changeemail.LoginEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedMapFlow(
    private val upstream: Flow<LoginEvent.EmailFocusChangedEvent>,
    private val validationErrorsAccessor: () -> Set<ChangeEmailUIState.ChangeEmailValidationError>
) : Flow<EmailValidation> {

    override suspend fun collect(collector: FlowCollector<EmailValidation>) {
        // Each collect call builds its own mapping collector around the caller's collector, and
        // every one of these collectors shares the same accessor.
        upstream.collect(
            FocusChangedMapCollector(
                downstream = collector,
                validationErrorsAccessor = validationErrorsAccessor
            ),
        )
    }
}
