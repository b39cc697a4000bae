/*
 * Requests one page of coupon history. Only the reference date time is optional, and its key is
 * lowercase.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class GetHistoryCouponParams(
    @SerializedName("pagenum")
    val page: Int,
    @SerializedName("referencedatetime")
    val referenceDateTime: String? = null
)
