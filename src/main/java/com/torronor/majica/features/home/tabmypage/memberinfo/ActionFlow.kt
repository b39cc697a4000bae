/*
 * Narrows a member info event stream to TextChanged events by wrapping each collector in an
 * ActionFlowCollector before collecting the upstream.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.MemberInfoEvent

class ActionFlow(private val upstream: Flow<MemberInfoEvent>) : Flow<MemberInfoEvent> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent>) {
        upstream.collect(ActionFlowCollector(collector))
    }
}
