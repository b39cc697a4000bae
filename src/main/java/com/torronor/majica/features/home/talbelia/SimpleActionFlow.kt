/*
 * Wraps a source flow so that every collection goes through a SimpleActionFilter around the
 * caller's collector and yields only SimpleAction values.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import talbelia.TalbeLiaAction

/**
 * Faqat [TalbeLiaAction.SimpleAction] aksiyalarini o'tkazuvchi flow dekoratori.
 */
internal class SimpleActionFlow(
    private val source: Flow<TalbeLiaAction>
) : Flow<TalbeLiaAction> {
    override suspend fun collect(collector: FlowCollector<TalbeLiaAction>) {
        // A new filter is made for each collect call, so separate collectors never share one.
        source.collect(SimpleActionFilter(collector))
    }
}
