/*
 * Narrows address focus changes to the unforced ones. Collect wraps the downstream in a filtering
 * collector and collects the upstream through it, so events pass one at a time in upstream order.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that skips [PersonalInfoEvent.AddressFocusChanged] events whose force flag is set.
 */
internal class AddressUnforcedFocusFilter(
    private val upstream: Flow<PersonalInfoEvent.AddressFocusChanged>,
) : Flow<PersonalInfoEvent.AddressFocusChanged> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.AddressFocusChanged>) {
        upstream.collect(AddressUnforcedFocusFilterCollector(collector))
    }
}
