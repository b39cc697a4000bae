/*
 * Groups a nullable list of popup entries with a title and an onceInHours value.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponPopUp(
    val data: List<PopUpData>? = null,
    val onceInHours: Int? = null,
    val title: String? = null
)
