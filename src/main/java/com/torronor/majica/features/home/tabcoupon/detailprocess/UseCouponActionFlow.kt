/*
 * Builds a cold flow that re-emits just the upstream's UseCoupon actions, filtering each through
 * useCouponActionCollector.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun Flow<CouponDetailProcessAction>.useCouponActionFlow() = flow<CouponDetailProcessAction> {
    collect {
        useCouponActionCollector(it)
    }
}
