/*
 * Adapts a municipality-event flow into a string flow. Each collect call subscribes upstream
 * through a new MunicipalityTextCollector bound to the same view model.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MunicipalityTextFlow(
    private val upstream: Flow<MemberInfoEvent.MunicipalityInput>,
    private val model: MemberInfoViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(MunicipalityTextCollector(collector, model))
    }
}
