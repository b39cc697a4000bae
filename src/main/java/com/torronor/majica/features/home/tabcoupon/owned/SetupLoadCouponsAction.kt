/*
 * Builds a cold flow that runs the coupon-loading collector and hands each emitted state to the
 * state handler as it passes through.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import ui.Result2

@Suppress("UNCHECKED_CAST")
internal fun CouponOwnedViewModel.setupLoadCouponsAction(): Flow<Result2<Any?>> =
    flow { setupLoadCouponsCollector(this) }
        .onEach { emittedState -> setupLoadCouponsStateHandler(emittedState) }
