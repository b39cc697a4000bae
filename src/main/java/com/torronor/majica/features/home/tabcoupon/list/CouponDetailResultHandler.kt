/*
 * Applies a coupon-detail result to the view model: content and error both clear the loading flag
 * and then send an event through actionChannel, while Empty only turns loading on.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListEvent
import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.update
import ui.Result2

internal suspend fun CouponListViewModel.onCouponDetailResult(result: Result2<CouponDetail>) {
    when (result) {
        is Result2.Content -> {
            uiState.update { currentState ->
                currentState.copy(
                    isLoading = false
                )
            }
                        val detailData = result.content
            // Loading is cleared before this send, which can suspend until the channel accepts the
            // event.
            actionChannel.send(
                CouponListEvent.CouponDetailLoadedEvent(detailData)
            )
        }

        is Result2.Error -> {
            uiState.update { currentState ->
                currentState.copy(
                    isLoading = false
                )
            }
            actionChannel.send(
                CouponListEvent.FailureEvent(result.error)
            )
        }

        // Empty means no result has arrived yet, so only the loading flag changes and no event is
        // sent.
        Result2.Empty -> {
            uiState.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }
        }
    }
}
