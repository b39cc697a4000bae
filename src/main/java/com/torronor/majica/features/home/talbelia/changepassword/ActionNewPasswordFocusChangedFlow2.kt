/*
 * Exposes only the NewPasswordFocusChanged events of an arbitrary upstream flow.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionNewPasswordFocusChangedFlow2(
    private val upstream: Flow<*>
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // Each collect call makes a new ActionNewPasswordFocusChangedCollector2 and collects
        // upstream through it, so filtering runs lazily per collection.
        upstream.collect(
            ActionNewPasswordFocusChangedCollector2(
                downstream = collector,
            )
        )
    }
}
