/*
 * Cold flow whose every collect wraps the caller's collector in CardPinFocusChangedCollector and
 * collects the source through it.
 */
package com.torronor.majica.features.integrate.majica.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardPinFocusChangedFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(CardPinFocusChangedCollector(collector))
    }
}
