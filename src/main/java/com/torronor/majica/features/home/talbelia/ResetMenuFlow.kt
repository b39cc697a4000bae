/*
 * A cold flow that, each time it is collected, collects the upstream through a ResetMenuCollector
 * and emits one filtered menu per reset action.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResetMenuFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: TalbeLiaViewModel,
) : Flow<List<SubCategoryItemUI>?> {
    override suspend fun collect(collector: FlowCollector<List<SubCategoryItemUI>?>) {
        upstream.collect(ResetMenuCollector(collector, viewModel))
    }
}
