/*
 * Each collect call collects the upstream anew through the filtering collector, so only
 * MyPageAction.Retry values reach the caller.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleActionHideCardNRankInfoFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(HandleActionHideCardNRankInfoCollector(downstream = collector))
    }
}
