/*
 * Maps each upstream action to exactly one set of update parameters, using this view model's
 * state.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.usecase.CouponDetailUpdateUseCase

internal fun CouponDetailProcessViewModel.useCouponMapNotNullFlow(upstream: Flow<CouponDetailProcessAction>) =
    flow<CouponDetailUpdateUseCase.CouponDetailUpdateParams> {
        // Upstream must already be limited to UseCoupon actions because the collector casts each
        // one.
        upstream.collect { act ->
            useCouponMapNotNullCollector(act, vm = this@useCouponMapNotNullFlow)
        }
    }
