/*
 * Bundles the page, type and majicainfo integers with two optional date strings for a coupon
 * listing request.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * The two date keys are camel-cased, so they serialize exactly as written here.
 */
data class CouponHavingParam(
    @SerializedName("pagenum")
    val page: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("majicainfo")
    val majicaInfo: Int,
    @SerializedName("referenceDateTime")
    val referenceDateTime: String? = null,
    @SerializedName("expirationTermDate")
    val expirationTermDate: String? = null
)
