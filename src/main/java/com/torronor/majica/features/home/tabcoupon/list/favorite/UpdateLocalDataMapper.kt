/*
 * Deletes an action's coupon from the local database and then emits its id, so downstream removal
 * runs only after the delete returns.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UpdateLocalDataMapper(private val viewModel: FavoriteListViewModel) {

    operator fun invoke(action: CouponAction.UpdateLocalData): Flow<String> = flow {
        val couponId = action.coupon.couponId
        viewModel.couponDao.deleteCoupon(couponId)

        // If deleteCoupon throws, no id is emitted.
        emit(couponId)
    }
}
