/*
 * A cold flow that, each time it is collected, collects the upstream through a
 * BiometricStateMenuCollector, so each upstream value yields one menu emission.
 */
package com.torronor.majica.features.home.talbelia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BiometricStateMenuFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: TalbeLiaViewModel,
) : Flow<List<SubCategoryItemUI>?> {
    override suspend fun collect(collector: FlowCollector<List<SubCategoryItemUI>?>) {
        upstream.collect(BiometricStateMenuCollector(collector, viewModel))
    }
}
