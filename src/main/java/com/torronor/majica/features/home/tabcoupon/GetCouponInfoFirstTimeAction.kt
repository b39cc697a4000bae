/*
 * Builds a cold flow for a store's first coupon load: SetupGetCouponInfoFirstTimeAction is handed
 * the flow's collector, and each Result2 it emits first runs through
 * GetCouponInfoFirstTimeCollector, which updates the view model, before it reaches the downstream.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import ui.Result2

internal class GetCouponInfoFirstTimeAction(
    private val viewModel: TabCouponViewModel
) {

    fun invoke(
        event: TabCouponAction.LoadTabCouponInfoByStoreAction
    ): Flow<Result2<*>> {
        return flow<Result2<*>> {
            SetupGetCouponInfoFirstTimeAction(
                event,
                viewModel
            ).invoke(this)
        }.onEach(
            GetCouponInfoFirstTimeCollector(
                viewModel,
                event
            )::invoke
        )
    }

}
