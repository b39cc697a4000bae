/*
 * Narrows sign-up events to password-confirmation changes; nothing runs until collect is called,
 * and each collect starts its own upstream collection through a filtering collector.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordConfirmationFilter(
    private val upstream: Flow<SignUpEvent>
) : Flow<SignUpEvent.PasswordConfirmationChanged> {
    override suspend fun collect(
        collector: FlowCollector<SignUpEvent.PasswordConfirmationChanged>
    ) {
        upstream.collect(PasswordConfirmationFilterCollector(collector))
    }
}
