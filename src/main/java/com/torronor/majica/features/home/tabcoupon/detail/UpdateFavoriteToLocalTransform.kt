/*
 * Mirrors a favorite toggle into the local coupon table: marking a favorite inserts a row keyed by
 * the current coupon and store ids, unmarking deletes by coupon id. Ids come from the loaded
 * coupon, then the deep-link arguments, then fixed defaults.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.coupon.CouponEntity
import app.coupon.nav.CouponFavoriteEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UpdateFavoriteToLocalTransform(
    private val viewModel: CouponDetailViewModel
) {
    operator fun invoke(event: CouponFavoriteEvent.UpdateFavorite): Flow<Unit> {
        val isFavorite = event.isFavorite
        // State is read when invoke runs, not when the returned flow is collected, so the ids are
        // fixed at that moment.
        val couponDetailArgs = viewModel.state.value.couponDetailArgs

        val couponId = couponDetailArgs?.coupon?.couponId
            ?: couponDetailArgs?.deepLinkArgs?.couponId ?: ""

        val serialStoreId = couponDetailArgs?.coupon?.serialStoreId
            ?: couponDetailArgs?.deepLinkArgs?.serialStoreId ?: -1

        return if (isFavorite) {
            flow {
                viewModel.couponDao.insertCoupon(
                    CouponEntity(couponId, serialStoreId, isFavorite)
                )
                emit(Unit)
            }
        } else {
            flow {
                viewModel.couponDao.deleteCoupon(couponId)
                emit(Unit)
            }
        }
    }
}
