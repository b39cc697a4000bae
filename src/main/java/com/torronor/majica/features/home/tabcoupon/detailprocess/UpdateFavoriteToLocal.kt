package com.torronor.majica.features.home.tabcoupon.detailprocess

import app.coupon.CouponEntity
import coupon.detail.CouponDetailProcessAction
import coupon.detail.CouponDetailProcessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Synchronizes favorite status changes with local storage.
 *
 * - **Favorite Added**: Inserts coupon into local storage
 * - **Favorite Removed**: Deletes coupon from local storage
 *
 * ## Flow Behavior
 *
 * - For **true** favorite status:
 *   - Inserts a [CouponEntity] record with coupon ID, serial store ID and favorite flag
 *
 * - For **false** favorite status:
 *   - Deletes the coupon record by coupon ID
 *
 * The coupon ID and serial store ID come from the coupon info of the current
 * detail arguments, falling back to the deep link arguments, then to `""` and `-1`.
 *
 * @param action [CouponDetailProcessAction.UpdateFavorite] containing:
 *               - `isFavorite`: Final favorite status after toggle
 *
 * @return Flow emitting [Unit] after the storage operation completes
 *
 * @see CouponDetailProcessAction.UpdateFavorite Triggering action
 * @see CouponEntity Stored record
 */
internal fun CouponDetailProcessViewModel.updateFavoriteToLocal(
    action: CouponDetailProcessAction.UpdateFavorite
): Flow<Unit> {
    val isFavorite = action.isFavorite
    // Arguments are read once, when the flow is built, so a state change before collection is not
    // seen.
    val couponDetailArgs = state.value.couponDetailArgs
    // Coupon info takes precedence over the deep link arguments; "" and -1 are used only when
    // neither provides a value.
    val couponId = couponDetailArgs?.coupon?.couponId
        ?: couponDetailArgs?.deepLinkArgs?.couponId
        ?: ""
    val serialStoreId = couponDetailArgs?.coupon?.serialStoreId
        ?: couponDetailArgs?.deepLinkArgs?.serialStoreId
        ?: -1
    return if (isFavorite) {
        flow {
            couponDao.insertCoupon(
                CouponEntity(
                    couponId,
                    serialStoreId,
                    isFavorite
                )
            )
            // Unit is emitted only after the DAO call returns; if it throws, the flow fails
            // without emitting.
            emit(Unit)
        }
    } else {
        flow {
            // Removal matches on coupon ID alone; serialStoreId plays no part here.
            couponDao.deleteCoupon(couponId)
            emit(Unit)
        }
    }
}

/**
 * Sends only a Loading state event and leaves uiState untouched.
 */
internal suspend fun CouponDetailProcessViewModel.updateFavoriteToLocal() {
    eventChannel.send(CouponDetailProcessState.Loading.INSTANCE)
}
