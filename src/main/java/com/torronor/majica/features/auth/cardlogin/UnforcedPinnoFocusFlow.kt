/*
 * Filters a stream of pin-number focus changes down to the unforced ones, applying the check
 * afresh each time it is collected.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction as Act
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnforcedPinnoFocusFlow(
    private val upstream: Flow<Act.PinnoFocusChanged>,
) : Flow<Act.PinnoFocusChanged> {
    override suspend fun collect(collector: FlowCollector<Act.PinnoFocusChanged>) =
        upstream.collect(UnforcedPinnoFocusCollector(collector))
}
