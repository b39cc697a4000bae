/*
 * Lazy flow that routes upstream values through CardNumberChangedCollector on each collect,
 * leaving only card-number change events.
 */
package com.torronor.majica.features.auth.cardauth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardNumberChangedFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(CardNumberChangedCollector(collector))
    }
}
