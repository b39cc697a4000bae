/*
 * Turns an UpdateCouponItem action into a one-shot flow of the favorite list's current coupons,
 * with matching entries replaced, for the collector to write back.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import com.torronor.majica.features.home.tabcoupon.list.CouponUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.resetpassword2.CouponUtils

class UpdateCouponStateItemTransform(
    private val viewModel: FavoriteListViewModel
) {
    fun transform(value: CouponAction.UpdateCouponItem): Flow<List<CouponUI>> = flow {
        // The flow builder is cold, so the state is read when the flow is collected, not when
        // transform is called.
        val state = viewModel.uiState.value
        val currentCoupons = state.coupons

        // Build update map keyed by couponId + serialStoreId; the first item for a key wins
        val updates = value.items?.mapNotNull { data ->
            CouponUtils.toCouponUI(data)?.let { uiItem -> (data.couponId + data.serialStoreId) to uiItem }
        }?.distinctBy { it.first }?.toMap(HashMap()) ?: mapOf<String, CouponUI>()

        if (updates.isNotEmpty()) {
            // The current coupons keep their order and count, and a coupon is swapped only when
            // its couponId plus serialStoreId key matches an update. Every resulting coupon,
            // replaced or not, then goes through copyWithFlag with true.
            val updatedList = currentCoupons.map { coupon ->
                val key = coupon.couponId + coupon.serialStoreId
                updates[key] ?: coupon
            }.map { coupon ->
                CouponUtils.copyWithFlag(coupon, true)
            }

            emit(updatedList)
        } else {
            // Null, empty or wholly unconvertible items produce an empty list, which the collector
            // treats as keeping the current coupons.
            emit(emptyList())
        }
    }
}
