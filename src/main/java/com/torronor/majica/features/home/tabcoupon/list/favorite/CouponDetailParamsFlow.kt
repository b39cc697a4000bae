/*
 * Turns a stream of coupon actions into a stream of detail-request parameters, copying the serial
 * store id and coupon id from each action's coupons. Nothing runs until collect is called, and
 * each upstream action yields exactly one params value.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import app.usecase.CouponDetailUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CouponDetailParamsFlow(
    private val upstream: Flow<CouponAction>,
) : Flow<CouponDetailUseCase.CouponDetailParams> {

    override suspend fun collect(collector: FlowCollector<CouponDetailUseCase.CouponDetailParams>) {
        upstream.collect(object : FlowCollector<CouponAction> {
            override suspend fun emit(value: CouponAction) {
                // Upstream must carry only GetCouponDetail actions; any other action makes this
                // cast throw, which ends collection with that exception.
                value as CouponAction.GetCouponDetail
                collector.emit(
                    CouponDetailUseCase.CouponDetailParams(
                        serialStoreId = value.coupons.serialStoreId,
                        couponId = value.coupons.couponId,
                    )
                )
            }
        })
    }
}
