/*
 * Unpacks BirthDateSelected events into their date for LocalDateFlow, updating the view model
 * before emitting so downstream runs with the flag already set.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.MemberInfoEvent
import java.time.LocalDate

/**
 * Stores the event's flag in [MemberInfoViewModel.isSearchingAddress],
 * then emits the selected birth date.
 */
class LocalDateFlowCollector(
    private val downstream: FlowCollector<LocalDate?>,
    private val viewModel: MemberInfoViewModel
) : FlowCollector<MemberInfoEvent> {
    override suspend fun emit(value: MemberInfoEvent) {
        // Any other event type throws here, so upstream must carry only BirthDateSelected events.
        value as MemberInfoEvent.BirthDateSelected
        viewModel.isSearchingAddress.value = value.isDeferred
        downstream.emit(value.birthDate)
    }
}
