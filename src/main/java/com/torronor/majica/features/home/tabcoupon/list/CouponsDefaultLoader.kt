/*
 * Applies first-load coupon data. Valid items are mapped to CouponUI, categories and sort
 * categories are mapped, and both UI states are written. A count event is then sent on
 * actionChannel, and currentPage is set to 2.
 */
package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.domain2.model.coupon.CouponInfo
import app.scroll.CouponListEvent
import app.scroll.CouponMapper
import app.resetpassword2.CouponUtils
import kotlinx.coroutines.flow.update
import app.util2.formatDateTime

// 初期クーポン一覧データ
internal suspend fun CouponListViewModel.updateCouponsDefault(data: CouponInfo) {
    currentPage = 2
    val itemsCoupon = mutableListOf<CouponUI>()
    data.coupon?.let { coupon ->
        coupon.items?.forEach {
            // Items are skipped if couponId is missing, serialStoreId is null, or useStatus or
            // endStatus is -1. A null result from toCouponUI also drops the item.
            val isCorrect = !it.couponId.isNullOrEmpty() && it.serialStoreId != null &&
                    it.useStatus != -1 && it.endStatus != -1
            if (isCorrect) {
                val couponUI = CouponUtils.toCouponUI(it)
                if (couponUI != null) itemsCoupon.add(couponUI)
            }
        }
    }

    val tabItem = data.categories?.map {
        CouponMapper.toCouponInfoCategoryUI(it)
    }

    val sortCategory = data.sortCategories?.map {
        CouponMapper.toSortCategoryItemUI(it)
    }

    val isLast = data.coupon?.isLast
    couponOnlyUiState.update {
        // couponCount falls back to 0 when coupon is null. The fourth field is passed positionally
        // as true.
        it.copy(
            coupons = itemsCoupon,
            isLast = isLast,
            couponCount = data.coupon?.count ?: 0,
            true,
        )
    }
    // Clearing isLoading here ends the loading state only after the coupons are stored.
    uiState.update {
        it.copy(
            isLoading = false,
            couponInfoCategories = tabItem,
            sortCategoryItems = sortCategory,
            referenceDateTime = formatDateTime(data.coupon?.referenceDateTime)
        )
    }
    // The event repeats the count and the formatted reference time, along with the reserved soon
    // values.
    actionChannel.send(
        CouponListEvent.UpdateCouponCountEvent(
            data.coupon?.count,
            formatDateTime(data.coupon?.referenceDateTime),
            data.reserved?.remnantSoon,
            data.reserved?.countSoon,
        )
    )
}
