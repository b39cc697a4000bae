/*
 * Maps each municipality input event to its plain text for a downstream string collector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class MunicipalityTextCollector(
    private val downstream: FlowCollector<String>,
    private val model: MemberInfoViewModel
) : FlowCollector<MemberInfoEvent.MunicipalityInput> {

    override suspend fun emit(value: MemberInfoEvent.MunicipalityInput) {
        // This is set before emitting, so the model's address-search flag matches this event's
        // deferred value while downstream handles the text.
        model.isSearchingAddress.value = value.isDeferred
        downstream.emit(value.text)
    }
}
