/*
 * Merges each UpdateCouponCount action into a copy of the view model's current UI state and emits
 * that copy, leaving the view model unchanged. Its cast needs an upstream already narrowed to that
 * action, as UpdateCouponCountActionFlow gives.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateCouponCountMapFlow(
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
            val countAction = value as TabCouponAction.UpdateCouponCount
            val defaultUI = viewModel.uiState.value
            // Missing values in the action keep the current state's values
            val currentState = viewModel.uiState.value.copy(
                couponCount = countAction.couponCount?:defaultUI.couponCount,
                remnantSoon = countAction.remnantSoon?:defaultUI.remnantSoon,
                time = if (countAction.time.isEmpty()) defaultUI.time else countAction.time,
                countSoon = countAction.countSoon?: defaultUI.countSoon
            )
            collector.emit(currentState)
        }
    }
}
