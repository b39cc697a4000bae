/*
 * Routes each collection of a city focus flow through a fresh CityFocusChangedCollector wrapped
 * around the caller's collector; the flow holds no state of its own.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CityFocusChangedFilterCopy(
    private val upstream: Flow<MemberInfoEvent.CityFocusChanged>
) : Flow<MemberInfoEvent.CityFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.CityFocusChanged>) {
        upstream.collect(CityFocusChangedCollector(collector))
    }
}
