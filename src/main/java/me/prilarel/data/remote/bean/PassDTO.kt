/*
 * Groups a pass response: cacheExpire as an unparsed string plus nested card, coupon link and QR
 * objects, each null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class PassDTO (
    @SerializedName("cacheExpire")
    val cacheExpire: String? = null,
    @SerializedName("card")
    val card: CardPassDTO? = null,
    @SerializedName("couponlink")
    val couponLink: CouponLinkDTO? = null,
    @SerializedName("qr")
    val qr: QrDTO? = null
)
