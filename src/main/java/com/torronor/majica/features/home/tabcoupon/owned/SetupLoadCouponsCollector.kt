/*
 * Emits a loading state, then fetches owned coupons and emits the repository's result as either
 * content or an error state.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.FlowCollector
import ui.Result2

internal suspend fun CouponOwnedViewModel.setupLoadCouponsCollector(
    collector: FlowCollector<Result2<Any?>>
) {
    // The empty state goes out before the fetch, so the handler marks the screen as loading while
    // the request is pending.
    collector.emit(Result2.Empty)

    val result = couponRepository.couponOwnedRepository.getCouponOwned(1, 10)
    val resultState: Result2<Any?> = when (result) {
        is Ok -> Result2.Content(result.value)
        is Err -> Result2.Error(result.error)
    }
    collector.emit(resultState)
}
