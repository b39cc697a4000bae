/*
 * Narrows an arbitrary upstream flow to its PasswordFocusChanged events.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionPasswordFocusChangedFlow(
    private val upstream: Flow<*>
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // Each collect wraps the caller's collector, so the filter is applied lazily and per
        // collection.
        upstream.collect(
            ActionPasswordFocusChangedCollector(
                downstream = collector,
            )
        )
    }
}
