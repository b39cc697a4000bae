/*
 * Unpacks GenderSelected events into their gender for GenderFlow, updating the view model before
 * emitting so downstream runs with the flag already set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.domain2.model.Gender
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.MemberInfoEvent

/**
 * Stores the event's flag in [MemberInfoViewModel.isSearchingAddress],
 * then emits the selected gender.
 */
class GenderFlowCollector(
    private val downstream: FlowCollector<Gender?>,
    private val viewModel: MemberInfoViewModel
) : FlowCollector<MemberInfoEvent> {
    override suspend fun emit(value: MemberInfoEvent) {
        // Any other event type throws here, so upstream must carry only GenderSelected events.
        value as MemberInfoEvent.GenderSelected
        viewModel.isSearchingAddress.value = value.isDeferred
        downstream.emit(value.gender)
    }
}
