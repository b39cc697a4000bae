/*
 * Relays city focus events from upstream in their original order, dropping those whose force flag
 * is set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CityFocusFilter(
    private val upstream: Flow<MemberInfoEvent.CityFocusChanged>
) : Flow<MemberInfoEvent.CityFocusChanged> {

    override suspend fun collect(
        collector: FlowCollector<MemberInfoEvent.CityFocusChanged>
    ) {
        // Every collect call collects upstream anew.
        upstream.collect(CityFocusFilterCollector(collector))
    }
}
