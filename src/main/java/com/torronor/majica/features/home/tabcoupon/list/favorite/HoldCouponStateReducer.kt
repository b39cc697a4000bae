/*
 * Applies each stage of a hold-coupon update to the view model's UI state: loading on Empty, a
 * rebuilt coupon list on Content, and a failure event on Error.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponDetailEvent
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import kotlinx.coroutines.flow.update
import app.resetpassword2.CouponUtils
import ui.Result2

internal class HoldCouponStateReducer(private val viewModel: FavoriteListViewModel) {

    suspend operator fun invoke(state: Result2<Pair<CouponDetailUpdateStatus, Int>>) {
        when (state) {
            is Result2.Content -> {

                val resultCoupon = state.content.first.coupon?.run { CouponUtils.toCouponUI(this) }
                val curPosition = state.content.second
                // Every coupon goes through copyWithFlag with true, but only the item at
                // curPosition is swapped for the returned coupon; for example, position 2 in a
                // list of four replaces the third item, while a null coupon or an out-of-range
                // position keeps the old items.
                val newList = viewModel.uiState.value.coupons.mapIndexed { index, couponUI ->
                    val newCoupon = if (index != curPosition) couponUI else (resultCoupon ?: couponUI)
                    CouponUtils.copyWithFlag(newCoupon, true)
                }
                viewModel._uiState.update { it.copy(isLoading = false, coupons = newList) }
            }
            is Result2.Error -> {
                viewModel._uiState.update { it.copy(isLoading = false) }
                viewModel.actionChannel.send(CouponDetailEvent.Failure(state.error))
            }
            is Result2.Empty -> viewModel._uiState.update { it.copy(isLoading = true) }
        }
    }
}
