/*
 * Carries a nullable coupon id and an integer serial store id for a coupon detail popup request.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class CouponDetailPopupParam(
    @SerializedName("serialstoreid")
    val serialStoreId: Int? = null,
    @SerializedName("couponid")
    val couponId: String? = null
)
