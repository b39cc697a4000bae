/*
 * Rebuilds the store list after a coupon update and emits it once to the given collector. Only the
 * store whose serialStoreId matches the updated item changes: the converted coupon replaces the
 * entry with the same store and coupon id, and that store then keeps only having-coupon and
 * premium items. Stores left with no items are dropped.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.features.home.tabcoupon.list.HavingCouponItemUI
import com.torronor.majica.features.home.tabcoupon.list.HavingPremiumCouponItem
import com.torronor.majica.features.home.tabcoupon.list.TenantUsableCouponItemUI
import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.CouponUtils
import coupon.mvi.CouponIntent

internal suspend fun CouponOwnedViewModel.emitUpdatedStoreItems(f: CouponIntent.UpdateCouponItemAction, collector: FlowCollector<List<StoresItemUI>>) {
    uiStateFlow.value.storeUIList
        .map {
            if (it.serialStoreId == f.item?.serialStoreId) {
                val couponUIList = it.items.toList()
                // A tenant-usable coupon, or a null item, leaves the matching store unchanged.
                f.item?.let { item -> CouponUtils.toCouponUI(item) }?.takeIf { couponUI -> couponUI !is TenantUsableCouponItemUI }
                    ?.let { couponUI ->
                        val updatedItems = couponUIList.map { item -> if (couponUI.serialStoreId == item.serialStoreId && couponUI.couponId == item.couponId) couponUI else item }
                            .filter { item -> item is HavingCouponItemUI || item is HavingPremiumCouponItem }
                        it.copy(items = updatedItems)
                    } ?: it
            } else {
                it
            }
        }
        .filter { it.items.isNotEmpty() }
        .also { collector.emit(it) }
}
