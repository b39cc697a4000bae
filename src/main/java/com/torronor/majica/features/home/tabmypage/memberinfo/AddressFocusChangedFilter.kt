/*
 * Wraps an address focus flow so each collect runs the upstream through
 * AddressFocusChangedCollector, keeping only events with force set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressFocusChangedFilter(
    private val upstream: Flow<MemberInfoEvent.AddressFocusChanged>
) : Flow<MemberInfoEvent.AddressFocusChanged> {
    override suspend fun collect(collector: FlowCollector<MemberInfoEvent.AddressFocusChanged>) {
        upstream.collect(AddressFocusChangedCollector(collector))
    }
}
