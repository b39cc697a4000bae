/*
 * Applies the outcome of an unhold request to the view model's state. A Content result swaps the
 * refreshed coupon into the list at its recorded position and clears loading. An Error clears
 * loading and sends a failure event. Empty turns loading on, and UnHoldCouponTransform emits it
 * before its request starts.
 */
package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import kotlinx.coroutines.flow.update
import app.resetpassword2.CouponUtils
import app.scroll.CouponListEvent
import ui.Result2
import app.util2.formatDateTime

class UnHoldCouponResultCollector(
    private val viewModel: CouponListViewModel
) : suspend (Result2<Pair<CouponDetailUpdateStatus, Int>>) -> Unit {

    override suspend fun invoke(couponStatusPair: Result2<Pair<CouponDetailUpdateStatus, Int>>) {
        when (couponStatusPair) {
            is Result2.Content -> {
                val coupon = couponStatusPair.content.first.coupon
                // This is null when the response carries no coupon, and the list is then left as
                // it is.
                val couponUI = coupon?.let { CouponUtils.toCouponUI(coupon) }

                val index = couponStatusPair.content.second

                val couponUIs = viewModel.couponOnlyState.value.coupons
                val result =
                    couponUIs.mapIndexed { count: Int, couponUI_ -> if (count == index && couponUI != null) couponUI else couponUI_ }
                viewModel.uiState.update { reducer ->
                    reducer.copy(
                        isLoading = false,
                        referenceDateTime = formatDateTime(couponStatusPair.content.first.coupon?.referenceDateTime)
                    )
                }
                viewModel.couponOnlyUiState.update {
                    it.copy(coupons = result, isLast = true)
                }
            }

            is Result2.Error -> {
                viewModel.uiState.update { reducer ->
                    reducer.copy(
                        isLoading = false
                    )
                }
                viewModel.actionChannel.send(
                    CouponListEvent.FailureEvent(couponStatusPair.error)
                )
            }

            Result2.Empty -> {
                viewModel.uiState.update { reducer ->
                    reducer.copy(
                        isLoading = true
                    )
                }
            }
        }
    }
}
