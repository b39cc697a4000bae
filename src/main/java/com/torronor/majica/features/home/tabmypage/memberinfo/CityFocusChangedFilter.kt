/*
 * A flow of city focus-change events that lets through only those with force set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityFocusChangedFilter(private val upstream: Flow<MemberInfoEvent.CityFocusChanged>) : Flow<MemberInfoEvent.CityFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.CityFocusChanged>) {
        // Each collect re-collects the upstream through a fresh filtering wrapper around the
        // caller's collector.
        upstream.collect(CityFocusChangedCollector(collector))
    }
}
