/*
 * Turns each upstream action into the delete use case's parameters, paired with the action's list
 * position, and forwards that pair to the wrapped collector.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.FlowCollector
import app.scroll.CouponListAction
import app.usecase.DeleteCouponUseCase

class UnHoldCouponMapNotNullCollector(
    private val collector: FlowCollector<Pair<DeleteCouponUseCase.DeleteCouponParams, Int>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for any value that is not an UnHoldAction, null
        // included, so upstream must carry only that type.
        val actionParam = value as CouponListAction.UnHoldAction
        val deleteCouponParam = DeleteCouponUseCase.DeleteCouponParams(
            actionParam.reversedId,
            actionParam.serialStoreId,
            actionParam.couponId
        )
        collector.emit(deleteCouponParam to actionParam.position)
    }
}
