package com.torronor.majica.features.home.tabcoupon

/**
 * What the coupon tab shows below its header: the store's coupon pages (null message) or the
 * empty state with message.
 */
data class TabCouponEffect(val message: String?)
