/*
 * Matches CouponHavingParam field for field and adds a required page size under "pagesize".
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * pageSize comes after the defaulted date strings, so callers that skip the dates must pass it by
 * name.
 */
data class HavingCouponParams(
    @SerializedName("pagenum")
    val page: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("majicainfo")
    val majicaInfo: Int,
    @SerializedName("referenceDateTime")
    val referenceDateTime: String? = null,
    @SerializedName("expirationTermDate")
    val expirationTermDate: String? = null,
    @SerializedName("pagesize")
    val pageSize: Int
)
