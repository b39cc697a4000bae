/*
 * Maps gender selection events to the chosen Gender by wrapping each collector in a
 * GenderFlowCollector, which also writes to the shared view model.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.domain2.model.Gender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.MemberInfoEvent

class GenderFlow(
    private val upstream: Flow<MemberInfoEvent>,
    private val viewModel: MemberInfoViewModel
) : Flow<Gender?> {
    override suspend fun collect(collector: FlowCollector<Gender?>) {
        upstream.collect(GenderFlowCollector(collector, viewModel))
    }
}
