/*
 * Turns each store-selection action into StoreSelectionParams for the coupon request, taking the
 * expiration date from the view model's current UI state. When that date is null the action is
 * dropped; a null store id becomes -1.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction.LoadTabCouponStoreSelectedAction
import kotlinx.coroutines.flow.FlowCollector
import app.usecase.CouponInfoUseCase

internal class StoreSelectedMapCollector<T>(
    private val collector: FlowCollector<CouponInfoUseCase.CouponListParams.StoreSelectionParams>,
    private val viewModel: TabCouponViewModel
) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {

        // The cast throws ClassCastException for any other value, so the upstream must already be
        // filtered, as StoreSelectedActionFlow does.
        val newStoreSelected = (value as LoadTabCouponStoreSelectedAction)
        val couponExpirationTermDateList =
            viewModel.uiState.value.couponExpirationTermDate

        // Nothing is emitted until an expiration date is known
        couponExpirationTermDateList?.let { date ->

            val event = newStoreSelected.let {
                CouponInfoUseCase.CouponListParams.StoreSelectionParams(
                    serialStoreId = it.serialStoreId ?: -1,
                    expirationTermDate = date,
                    defaultGenre = it.genre
                )
            }
            collector.emit(event)
        }


    }
}
