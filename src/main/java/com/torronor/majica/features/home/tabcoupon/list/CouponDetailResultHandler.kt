package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListEvent
import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.update
import ui.Result2

internal suspend fun CouponListViewModel.onCouponDetailResult(result: Result2) {
    when (result) {
        is Result2.Content -> {
            uiState.update { currentState ->
                currentState.copy(
                    isLoading = false
                )
            }
            // The cast throws if content is not a CouponDetail; isLoading is already false by
            // then.
            val detailData = result.content as CouponDetail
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

        // Empty only turns loading on; no event is sent until Content or Error arrives.
        Result2.Empty -> {
            uiState.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }
        }
    }
}
