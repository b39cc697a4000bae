/*
 * A flow of prefecture focus-change events that lets through only those with force set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefectureFocusChangedFilter(private val upstream: Flow<MemberInfoEvent.PrefectureFocusChanged>) : Flow<MemberInfoEvent.PrefectureFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.PrefectureFocusChanged>) {
        // Each collect re-collects the upstream through a fresh filtering wrapper around the
        // caller's collector.
        upstream.collect(PrefectureFocusChangedCollector(collector))
    }
}
