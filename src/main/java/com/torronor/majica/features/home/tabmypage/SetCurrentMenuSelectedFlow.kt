/*
 * Each collect call collects the upstream anew through SetCurrentMenuSelectedCollector, so only
 * SetCurrentMenuSelected actions reach the given collector, in upstream order.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//region SetCurrentMenuSelected
class SetCurrentMenuSelectedFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(SetCurrentMenuSelectedCollector(downstream = collector))
    }
}
//endregion
