/*
 * Maps each room-number input event to its plain text for a downstream string collector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class RoomNumberTextCollector(
    private val downstream: FlowCollector<String>,
    private val model: MemberInfoViewModel
) : FlowCollector<MemberInfoEvent.RoomNumberInput> {

    override suspend fun emit(value: MemberInfoEvent.RoomNumberInput) {
        // The room-number event's deferred value overwrites the model's address-search flag before
        // the text is emitted downstream.
        model.isSearchingAddress.value = value.isDeferred
        downstream.emit(value.text)
    }
}
