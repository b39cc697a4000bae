/*
 * Maps each upstream UpdateCountSoon action to a copy of the view model's current UI state with
 * countSoon set to the action's count, and emits that copy; the view model itself is not changed
 * here.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateCountSoonMapFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: TabCouponViewModel
): Flow<TabCouponUIState> {
    override suspend fun collect(collector: FlowCollector<TabCouponUIState>) {
        upstream.collect(
            Emitter(
                collector,
                viewModel
            )
        )
    }

    class Emitter(
        private val collector: FlowCollector<TabCouponUIState>,
        private val viewModel: TabCouponViewModel
    ): FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Any other value, null included, makes this cast throw.
            val action = value as TabCouponAction.UpdateCountSoon
            val currentState = viewModel.uiState.value.copy(countSoon = action.count)
            collector.emit(currentState)
        }

    }
}
