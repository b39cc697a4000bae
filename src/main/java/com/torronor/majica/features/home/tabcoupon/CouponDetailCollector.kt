/*
 * Turns each UpdateCountSoon event into a coupon-count update for the fragment's tab view model.
 * Only the reserved soon counts are forwarded; the other fields are sent as null or as an empty
 * string.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction
import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 쿠폰 예약 정보로 쿠폰 개수 갱신 액션 전달
 */
class CouponDetailCollector(private val fragment: TabCouponFragment) : FlowCollector<Event2.UpdateCountSoon> {
    override suspend fun emit(value: Event2.UpdateCountSoon) {

        // 쿠폰 개수 업데이트
        val remnantSoon = value.couponDetail?.reserved?.remnantSoon
        val countSoon = value.couponDetail?.reserved?.countSoon
        fragment.tabCouponViewModel.dispatch(
            TabCouponAction.UpdateCouponCount(null, "", remnantSoon, null, countSoon)
        )
    }
}
