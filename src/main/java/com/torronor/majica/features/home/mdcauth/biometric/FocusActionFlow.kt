/*
 * Collects action through FocusActionCollector, so its collector gets only PasswordFocusChanged
 * events; each collect starts a new collection of action.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import password.state.PasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FocusActionFlow(
    private val action: Flow<PasswordEvent>,
) : Flow<PasswordEvent> {
    override suspend fun collect(collector: FlowCollector<PasswordEvent>) {
        action.collect(FocusActionCollector(collector))
    }
}
