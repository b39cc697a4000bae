/*
 * Passes along only UseCoupon actions, emitting each one unchanged and silently dropping every
 * other action type.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CouponDetailProcessAction>.useCouponActionCollector(
    it: CouponDetailProcessAction
) {
    if (it is CouponDetailProcessAction.UseCoupon)
        emit(it)
}
