/*
 * Writes the action's coupon to the local database as a CouponEntity of coupon id, store id and
 * favorite flag, then emits Unit once to mark completion.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.coupon.CouponEntity
import app.scroll.CouponListAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.insertLocalDbCoupon(
    viewModel: CouponListViewModel,
    action: CouponListAction.UpdateLocalDataAction
) {
    viewModel.couponDao.insertCoupon(
        CouponEntity(
            action.coupon.couponId,
            action.coupon.serialStoreId,
            (action.coupon as FavoriteAble).isFavorite
        )
    )

    emit(Unit)
}
