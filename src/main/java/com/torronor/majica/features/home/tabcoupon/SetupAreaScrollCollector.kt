/*
 * FlowCollector that hands each HomeScrollUIEvent it receives straight to
 * HomeViewModel.emitScrollEvent; each emit returns only after that call does.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

private class SetupAreaScrollCollector(private val viewModel: HomeViewModel) : FlowCollector<HomeScrollUIEvent> {
    override suspend fun emit(event: HomeScrollUIEvent) {
        viewModel.emitScrollEvent(event)
    }
}
