/*
 * A cold flow: each collect runs the upstream through SubmitActionCollector, so downstream sees
 * only submit events.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitActionFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            SubmitActionCollector(
                collector = collector
            )
        )
    }
}
