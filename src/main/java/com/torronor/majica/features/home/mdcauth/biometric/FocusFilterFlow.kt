/*
 * Narrows focus changes to forced ones through FocusFilterCollector. Its upstream must carry only
 * PasswordFocusChanged events, which FocusActionFlow guarantees in the view model.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import password.state.PasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FocusFilterFlow(
    private val upstreamFlow: Flow<PasswordEvent>,
) : Flow<PasswordEvent.PasswordFocusChanged> {
    override suspend fun collect(collector: FlowCollector<PasswordEvent.PasswordFocusChanged>) {
        upstreamFlow.collect(FocusFilterCollector(collector))
    }
}
