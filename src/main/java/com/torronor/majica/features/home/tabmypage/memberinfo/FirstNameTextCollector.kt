/*
 * Maps each first-name input event to its plain text for a downstream string collector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class FirstNameTextCollector(
    private val downstream: FlowCollector<String>,
    private val model: MemberInfoViewModel
) : FlowCollector<MemberInfoEvent.FirstNameInput> {

    override suspend fun emit(value: MemberInfoEvent.FirstNameInput) {
        // The first-name event also drives the model's address-search flag, set to its deferred
        // value before emitting.
        model.isSearchingAddress.value = value.isDeferred
        downstream.emit(value.text)
    }
}
