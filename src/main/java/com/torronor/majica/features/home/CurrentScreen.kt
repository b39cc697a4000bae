/*
 * Pairs each of five tab screens with a fragment resource id and a string tag, and exposes them as
 * a list.
 */
package com.torronor.majica.features.home

import com.torronor.majica.R

enum class CurrentScreen(
    val fragmentId: Int,
    val tag: String,
) {
    TAB_HOME(R.id.tabHomeFragment, "timeline"),
    TAB_COUPON(R.id.tabCouponFragment,"coupon"),
    TAB_PAYMENT(R.id.tabPaymentFragment,"home"),
    TAB_SEARCH(R.id.tabSearchFragment,"tab_search"),
    TAB_MY_PAGE(R.id.tabMyPageFragment,"support")
    ;

    companion object {
        /**
         * Keeps declaration order, so each entry's index equals its ordinal.
         */
        val screens: List<CurrentScreen> = values().toList()
    }
}
