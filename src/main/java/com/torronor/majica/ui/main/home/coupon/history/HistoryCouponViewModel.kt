/*
 * Turns the paged coupon history into rows for the history list. Each paged item is a date group,
 * which flatMap expands into one Coupon row per used coupon carrying that date. insertSeparators
 * then adds headers between these rows. cachedIn on viewModelScope keeps the loaded pages for
 * every observer of the resulting LiveData.
 */
package com.torronor.majica.ui.main.home.coupon.history

import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import androidx.paging.insertSeparators
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.interactor.CouponInteractor
import me.prilarel.domain.pojo.HistoryCoupon

class HistoryCouponViewModel(couponInteractor: CouponInteractor) : BaseApiViewModel() {

    /**
     * cachedIn comes after every transform, so the cached stream already holds the final rows and
     * a new observer does not rebuild them.
     */
    val historyCouponLiveData = couponInteractor.historyCoupon.map { pagingData ->
        pagingData.flatMap { toUiItems(it) }
    }.map { getHistoryCouponUi(it) }.asFlow().cachedIn(viewModelScope).asLiveData()

    /**
     * For groups A with two coupons and B with one, the rows become Separator(A), A, A,
     * Separator(B), B. A group with null items adds no rows, and a null useDate becomes an empty
     * string.
     */
    private fun toUiItems(date: HistoryCoupon.Coupon.Date): List<HistoryCouponUiItem.Coupon> {
        return date.items?.map {
            HistoryCouponUiItem.Coupon(date = date.useDate ?: "", itemCoupon = it)
        }.orEmpty()
    }

    // Puts a date header before each new use date, or an empty marker when there are no items at all
    private fun getHistoryCouponUi(data: PagingData<HistoryCouponUiItem.Coupon>) = data.insertSeparators { before, after ->
        when {
            (before == null && after == null) -> HistoryCouponUiItem.Empty
            (after == null) -> null
            (before == null) -> HistoryCouponUiItem.Separator(after.date)
            (before.date != after.date) -> HistoryCouponUiItem.Separator(after.date)
            else -> null
        }
    }
}
