/*
 * Relays address focus events from upstream in their original order, dropping those whose force
 * flag is set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressFocusFilter(
    private val upstream: Flow<MemberInfoEvent.AddressFocusChanged>
) : Flow<MemberInfoEvent.AddressFocusChanged> {

    override suspend fun collect(
        collector: FlowCollector<MemberInfoEvent.AddressFocusChanged>
    ) {
        // Each collect call starts a fresh upstream collection.
        upstream.collect(AddressFocusFilterCollector(collector))
    }
}
