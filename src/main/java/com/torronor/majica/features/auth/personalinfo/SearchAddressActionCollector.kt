/*
 * Forwards only search address events from a mixed personal info event stream to the wrapped
 * collector; all other event kinds are dropped.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

internal class SearchAddressActionCollector(
    private val collector: FlowCollector<PersonalInfoEvent.SearchAddress>,
) : FlowCollector<PersonalInfoEvent> {
    override suspend fun emit(value: PersonalInfoEvent) {
        if (value is PersonalInfoEvent.SearchAddress) {
            collector.emit(value)
        }
    }
}
