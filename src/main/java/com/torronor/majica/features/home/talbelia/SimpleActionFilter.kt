/*
 * SimpleActionFlow hands this to its source flow as the collector. Other actions are dropped
 * without an error, and passed actions keep their order.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.FlowCollector
import talbelia.TalbeLiaAction
import talbelia.TalbeLiaAction.SimpleAction

/**
 * Faqat [SimpleAction] aksiyalarini keyingi kollektorga uzatadigan filtr.
 */
internal class SimpleActionFilter(
    private val downstream: FlowCollector<TalbeLiaAction>
) : FlowCollector<TalbeLiaAction> {
    override suspend fun emit(value: TalbeLiaAction) {
        // A dropped action returns at once, so the source moves on to its next value.
        if (value is SimpleAction) {
            downstream.emit(value)
        }
    }
}
