/*
 * Wraps one use-coupon execution for the given parameters in a cold flow of Result2 states that
 * reruns on each collection.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import kotlinx.coroutines.flow.flow
import ui.Result2
import app.usecase.CouponDetailUpdateUseCase

internal fun CouponDetailProcessViewModel.useCouponUpdateFlow(it: CouponDetailUpdateUseCase.CouponDetailUpdateParams) =
    flow<Result2<*>> {
        useCouponExecuteCollector(it, this@useCouponUpdateFlow)
    }
