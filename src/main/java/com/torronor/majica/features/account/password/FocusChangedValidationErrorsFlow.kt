/*
 * Turns a stream of focus-changed events into a stream of PasswordValidationState values. Nothing
 * runs until collect is called. Each collection then wraps the downstream collector in a new
 * FocusChangedMapCollector, which shares the one accessor held by this flow.
 */
package com.torronor.majica.features.account.password

import app.ui.password.PasswordEvent
import app.ui.password.PasswordValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedValidationErrorsFlow(
    private val upstream: Flow<PasswordEvent.PasswordFocusChangedEvent>,
    private val validationErrorsAccessor: () -> Set<AccountPasswordValidationError>
) : Flow<PasswordValidationState> {

    override suspend fun collect(collector: FlowCollector<PasswordValidationState>) {
        return upstream.collect(
            FocusChangedMapCollector(
                collector,
                validationErrorsAccessor
            )
        )
    }
}
