/*
 * Applies un-hold results to the favorite list's UI state: Empty turns loading on, Error turns it
 * off and sends a failure event, and Content turns it off and rebuilds the coupon list. With the
 * mapper's Empty-then-result order, the list shows loading from the start of a request until its
 * result arrives.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponDetailEvent
import app.resetpassword2.CouponUtils
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import kotlinx.coroutines.flow.update
import ui.Result2

internal class UnHoldCouponStateHandler(
    private val viewModel: FavoriteListViewModel,
) {
    suspend operator fun invoke(
        state: Result2<Pair<CouponDetailUpdateStatus, Int>>,
    ) {
        when (state) {
            is Result2.Content -> {
                val coupon = state.content.first.coupon?.let { CouponUtils.toCouponUI(it) }
                val position = state.content.second
                // The updated coupon replaces the one at the action's position
                val coupons = viewModel.uiState.value.coupons.mapIndexed { index, couponUI ->
                    if (index == position && coupon != null) {
                        CouponUtils.copyWithFlag(coupon, true)
                    } else {
                        CouponUtils.copyWithFlag(couponUI, true)
                    }
                }
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        coupons = coupons,
                    )
                }
            }

            is Result2.Error -> {
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
                // The state is updated before the failure event is sent, so loading is already off
                // when receivers handle it.
                viewModel.actionChannel.send(CouponDetailEvent.Failure(state.error))
            }

            Result2.Empty -> {
                viewModel._uiState.update {
                    it.copy(isLoading = true)
                }
            }
        }
    }
}
