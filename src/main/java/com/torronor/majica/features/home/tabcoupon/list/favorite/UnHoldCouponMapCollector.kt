/*
 * Converts each un-hold action into the delete use case's parameters, paired with the action's
 * list position so that later stages know which row to update.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import app.usecase.DeleteCouponUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class UnHoldCouponMapCollector(
    private val downstream: FlowCollector<Pair<DeleteCouponUseCase.DeleteCouponParams, Int>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws for null or any other type, so upstream values must already be limited
        // to CouponAction.UnHold.
        val couponAction = value as CouponAction.UnHold

        downstream.emit(
            Pair(
                DeleteCouponUseCase.DeleteCouponParams(
                    couponAction.reversedId,
                    couponAction.serialStoreId,
                    couponAction.couponId
                ),
                couponAction.position
            )
        )
    }
}
