/*
 * Maps birth-date selection events to the chosen LocalDate by wrapping each collector in a
 * LocalDateFlowCollector, which also writes to the shared view model.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.MemberInfoEvent
import java.time.LocalDate

class LocalDateFlow(
    private val upstream: Flow<MemberInfoEvent>,
    private val viewModel: MemberInfoViewModel
) : Flow<LocalDate?> {
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        upstream.collect(LocalDateFlowCollector(collector, viewModel))
    }
}
