/*
 * Turns each load state into a UI state update and, at most, one one-off event. Loading sets
 * isLoading. An error clears isLoading and yields a failure event. Content maps the stores to UI
 * items and then signals a refresh. Events go out through actionChannel.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.domain2.model.coupon.owned.CouponOwned
import kotlinx.coroutines.flow.update
import app.resetpassword2.CouponUtils
import coupon.mvi.CouponEvent
import ui.Result2

@Suppress("UNCHECKED_CAST")
internal suspend fun CouponOwnedViewModel.setupLoadCouponsStateHandler(emittedState: Result2<Any?>) {
    val result = when (emittedState) {
        is Result2.Empty -> {
            uiStateFlow.update { state -> state.copy(isLoading = true) }
            // Null means the loading state sends no event.
            null
        }

        is Result2.Error -> {
            uiStateFlow.update { state -> state.copy(isLoading = false) }
            CouponEvent.FailureEvent(emittedState.error)
        }

        is Result2.Content -> {
            // The cast expects Content to hold a CouponOwned, and any other type throws here. A
            // null coupon or null stores gives an empty list. Missing store fields fall back to
            // false, -1 or an empty string, while iconPathH stays nullable.
            val content = emittedState.content as CouponOwned

            // Map StoresItem to StoresItemUI
            val storeUIList =
                content.coupon?.stores
                    ?.map { store ->
                        StoresItemUI(
                            useLocalImage = store.useLocalImage ?: false,
                            serialStoreId = store.serialStoreId ?: -1,
                            businessCategory = store.businessCategory ?: -1,
                            iconPathH = store.iconPathH,
                            name = store.name ?: "",
                            isAllCancel = store.isAllCancel ?: false,
                            shortName = store.shortName ?: "",
                            items = store.items.map { CouponUtils.toCouponUI(it) }
                        )
                    }.orEmpty()

            uiStateFlow.update { state ->
                state.copy(isLoading = false, storeUIList = storeUIList)
            }
            CouponEvent.RefreshEvent.INSTANCE
        }
    }
    // send may suspend while the channel is full, which pauses the flow until the event is taken.
    result?.let { actionChannel.send(it) }
}
