/*
 * Gson request body with a no-cache flag string and a coupon page size, sent as nocacheflg and
 * couponpagesize.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class MemberInformationParams(
    @SerializedName("nocacheflg")
    val nocacheflg: String,
    @SerializedName("couponpagesize")
    val pageSize: Int
)
