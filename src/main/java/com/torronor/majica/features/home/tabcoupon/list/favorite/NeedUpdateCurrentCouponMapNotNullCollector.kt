/*
 * Receives each value from NeedUpdateCurrentCouponMapNotNullFlow. A value of any type other than
 * NeedUpdateCurrentCoupon fails the cast with a ClassCastException, and a null value fails
 * requireNonNull.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import app.usecase.CouponDetailUseCase
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class NeedUpdateCurrentCouponMapNotNullCollector(private val collector: FlowCollector<CouponDetailUseCase.CouponDetailParams>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Objects.requireNonNull(value as CouponAction.NeedUpdateCurrentCoupon?)
        // Always fails with a NullPointerException before anything is emitted.
        throw NullPointerException()
    }
}
