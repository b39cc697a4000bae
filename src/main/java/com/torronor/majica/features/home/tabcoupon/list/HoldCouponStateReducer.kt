/*
 * Applies each Result2 from HoldCouponFlowFactory to the view model's state. Empty sets loading.
 * Error clears loading and sends a FailureEvent. Content swaps the updated coupon into the list
 * and stores the formatted reference time.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.resetpassword2.CouponUtils
import app.scroll.CouponListEvent
import app.util2.formatDateTime
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import kotlinx.coroutines.flow.update
import ui.Result2

class HoldCouponStateReducer(private val viewModel: CouponListViewModel) {
    suspend operator fun invoke(result: Result2<Pair<CouponDetailUpdateStatus, Int>>) {
        when (result) {
            is Result2.Content -> {
                val status = result.content.first
                val coupon = status.coupon?.let { CouponUtils.toCouponUI(it) }
                val currentIndex = result.content.second
                // Reads couponOnlyState but writes couponOnlyUiState. With index 2 and a non-null
                // coupon, only element 2 changes; an index out of range or a null coupon leaves
                // the list as it was.
                val newCoupons = viewModel.couponOnlyState.value.coupons
                    .mapIndexed { index, couponUI ->
                        if (index == currentIndex && coupon != null) coupon else couponUI
                    }
                viewModel.uiState.update { it.copy(
                    isLoading = false,
                    referenceDateTime = formatDateTime(status.coupon?.referenceDateTime)
                ) }
                viewModel.couponOnlyUiState.update { it.copy(
                    coupons = newCoupons,
                    isLast = true
                ) }
            }
            is Result2.Error -> {
                viewModel.uiState.update { it.copy(isLoading = false) }
                viewModel.actionChannel.send(CouponListEvent.FailureEvent(result.error))
            }
            is Result2.Empty -> viewModel.uiState.update { it.copy(isLoading = true) }
        }
    }
}
