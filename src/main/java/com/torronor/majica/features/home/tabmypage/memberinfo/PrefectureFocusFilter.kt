/*
 * Wraps a flow of prefecture focus events; collecting it runs the upstream through
 * PrefectureFocusFilterCollector, so events with force set never reach the caller.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrefectureFocusFilter(
    private val upstream: Flow<MemberInfoEvent.PrefectureFocusChanged>
) : Flow<MemberInfoEvent.PrefectureFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.PrefectureFocusChanged>) {
        upstream.collect(PrefectureFocusFilterCollector(collector))
    }
}
