/*
 * Wraps any upstream flow so that a collector sees only its NewPasswordFocusChanged events, in
 * upstream order.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionNewPasswordFocusChangedFlow(
    private val upstream: Flow<*>
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // Each collect builds a fresh filtering collector, so instances share no state.
        upstream.collect(
            ActionNewPasswordFocusChangedCollector(
                downstream = collector,
            )
        )
    }
}
