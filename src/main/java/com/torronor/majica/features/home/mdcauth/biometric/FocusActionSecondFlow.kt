/*
 * Collects action through FocusActionSecondCollector, so only PasswordFocusChanged events reach
 * its collector; the view model holds it back with skipUntil.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import password.state.PasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FocusActionSecondFlow(
    private val action: Flow<PasswordEvent>,
) : Flow<PasswordEvent> {
    override suspend fun collect(collector: FlowCollector<PasswordEvent>) {
        action.collect(FocusActionSecondCollector(collector))
    }
}
