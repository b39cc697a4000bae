/*
 * Collects CouponListAction values for NeedUpdateCurrentCouponMapNotNullFlow and holds a
 * CouponDetailParams collector as its downstream.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import app.scroll.CouponListAction.NeedUpdateCurrentCouponAction
import app.usecase.CouponDetailUseCase.CouponDetailParams
import kotlinx.coroutines.flow.FlowCollector

class NeedUpdateCurrentCouponMapNotNullCollector(
    private val downstream: FlowCollector<CouponDetailParams>
) : FlowCollector<CouponListAction> {
    override suspend fun emit(value: CouponListAction) {
        // The cast requires each value to be a NeedUpdateCurrentCouponAction; any other action
        // throws ClassCastException before reaching the next line.
        value as NeedUpdateCurrentCouponAction
        // Every collected action ends with a NullPointerException; nothing is passed downstream.
        throw NullPointerException()
    }
}
