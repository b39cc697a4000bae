/*
 * Maps each last-name input event to its plain text for a downstream string collector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class LastNameTextCollector(
    private val downstream: FlowCollector<String>,
    private val model: MemberInfoViewModel
) : FlowCollector<MemberInfoEvent.LastNameInput> {

    override suspend fun emit(value: MemberInfoEvent.LastNameInput) {
        // The last-name event's deferred value overwrites the model's address-search flag before
        // the text is emitted.
        model.isSearchingAddress.value = value.isDeferred
        downstream.emit(value.text)
    }
}
