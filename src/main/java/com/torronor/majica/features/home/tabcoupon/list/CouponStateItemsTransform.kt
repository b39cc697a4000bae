/*
 * Returns couponStateItemsFlow for the given update action unchanged.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.Flow

internal fun CouponListViewModel.couponStateItemsTransform(
    event: CouponListAction.UpdateCouponItemAction,
): Flow<List<CouponUI>> {
    return couponStateItemsFlow(event = event)
}
