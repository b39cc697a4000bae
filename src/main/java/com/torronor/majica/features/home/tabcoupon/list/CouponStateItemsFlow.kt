/*
 * Builds a one-shot flow that refreshes the current coupon list from an update action. Incoming
 * items are matched to existing ones by couponId plus serialStoreId. The list keeps its order and
 * length, and items without a match pass through unchanged.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import app.resetpassword2.CouponUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun CouponListViewModel.couponStateItemsFlow(
    event: CouponListAction.UpdateCouponItemAction,
): Flow<List<CouponUI>> = flow {
    val currentItems = couponOnlyUiState.value.coupons
    val newCouponItemsMap = hashMapOf<String, CouponUI>()
    event.item?.forEach {
        val couponUI = CouponUtils.toCouponUI(it)
        if (couponUI != null) {
            // The key joins couponId and serialStoreId with no separator, and only the first item
            // for each key is kept.
            val key = "${it.couponId}${it.serialStoreId}"
            if (!newCouponItemsMap.containsKey(key)) {
                newCouponItemsMap[key] = couponUI
            }
        }
    }
    val usableCoupons = mutableListOf<CouponUI>()
    if (newCouponItemsMap.isNotEmpty()) {
        currentItems.forEach {
            val key = "${it.couponId}${it.serialStoreId}"
            if (newCouponItemsMap.containsKey(key)) {
                val value = newCouponItemsMap[key]
                // The favorite flag comes from the existing item, so a refresh never changes it.
                // Tenant items always get false, and any other unlisted subclass throws.
                val isFavoriteUI = when (it) {
                    is NormalItemUI -> it.isFavorite
                    is HavingCouponItemUI -> it.isFavorite
                    is NotOwnCouponItemUI -> it.isFavorite
                    is PremiumCouponItem -> it.isFavorite
                    is HavingPremiumCouponItem -> it.isFavorite
                    is PremiumCouponUnreachableItemUI -> it.isFavorite
                    is TenantUsableCouponItemUI, is TenantUnreachableCouponItemUI -> false
                    else -> throw IllegalStateException("Must handle for ${it.javaClass.simpleName}, subclass of CouponUI")
                }
                usableCoupons.add(value?.let { v -> CouponUtils.copyWithFlag(v, isFavoriteUI) } ?: it)
            } else {
                usableCoupons.add(it)
            }
        }
        emit(usableCoupons)
    } else {
        // When there are no usable updates, an empty list is emitted instead of the current items.
        emit(usableCoupons)
    }
}
