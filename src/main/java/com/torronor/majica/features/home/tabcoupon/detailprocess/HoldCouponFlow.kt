/*
 * Wraps holdCouponUpdate in a cold flow, so each collection runs the update again for the given
 * action on this view model.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Result2

internal fun CouponDetailProcessViewModel.holdCouponFlow(action: Any?): Flow<Result2<CouponDetail>> {
    return flow {
        holdCouponUpdate(action, this@holdCouponFlow)
    }
}
