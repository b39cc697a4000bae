/*
 * Applies an un-hold coupon result to the owned-coupon UI state. Content removes the returned
 * coupon from the store at the given index, saves the updated list with loading cleared, and then
 * sends a state update event; Error clears loading and sends a failure event, while Empty marks
 * loading.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.update
import app.resetpassword2.CouponUtils
import coupon.mvi.CouponEvent
import ui.Result2

internal suspend fun CouponOwnedViewModel.applyUnHoldCouponResult(w: Result2<Triple<CouponDetail, Int, Int>>) {
    when (w) {
        is Result2.Content -> {
            val couponUI = w.content.first.coupon?.first()?.let { CouponUtils.toCouponUI(it) }
            val index = w.content.third
            // The triple's third value must be a valid index into the current store list; for a
            // store holding coupons A and B, removing A leaves just B.
            val items = uiStateFlow.value.storeUIList[index].items.filterNot { it.couponId == couponUI?.couponId }
            // When the store has no coupons left, only that store is removed from the list.
            val storeUIList =
                items.takeIf { it.isNotEmpty() }?.let { newItems ->
                    uiStateFlow.value.storeUIList.mapIndexed { mapIndex, item ->
                        if (mapIndex == index) {
                            item.copy(items = newItems)
                        } else {
                            item
                        }
                    }
                } ?: uiStateFlow.value.storeUIList.filterIndexed { mapIndex, _ -> mapIndex != index }
            uiStateFlow.update { it.copy(isLoading = false, storeUIList = storeUIList) }
            actionChannel.send(CouponEvent.UpdateStateCouponEvent(w.content.first))
        }

        is Result2.Error -> {
            uiStateFlow.update { it.copy(isLoading = false) }
            actionChannel.send(CouponEvent.FailureEvent(w.error))
        }

        is Result2.Empty -> uiStateFlow.update { it.copy(isLoading = true) }
    }
}
