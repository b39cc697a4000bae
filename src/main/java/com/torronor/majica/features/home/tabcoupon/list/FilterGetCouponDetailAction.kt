/*
 * Narrows a stream of coupon-list actions to only GetCouponDetailAction values and drops every
 * other action type.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

internal fun Flow<CouponListAction>.filterGetCouponDetailAction(): Flow<CouponListAction> {
    return transform {
        if (it is CouponListAction.GetCouponDetailAction)
            emit(it)
    }
}
