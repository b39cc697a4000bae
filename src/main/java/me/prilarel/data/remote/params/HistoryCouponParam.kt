/*
 * Gson request body for a paged coupon-history call; referencedatetime defaults to null, which
 * Gson omits by default.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class HistoryCouponParam(
    @SerializedName("pagenum")
    val page: Int,
    @SerializedName("referencedatetime")
    val referenceDateTime: String? = null,
)
