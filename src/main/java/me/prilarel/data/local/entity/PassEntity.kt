/*
 * Gson maps a pass JSON object onto this class, with the card, coupon link and QR parts each held
 * in their own nested entity.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class PassEntity(
    @SerializedName("cacheExpire")
    val cacheExpire: String? = null,
    @SerializedName("card")
    val card: CardPassEntity? = null,
    @SerializedName("couponLink")
    val couponLink: CouponLinkEntity? = null,
    @SerializedName("qr")
    val qr: QrEntity? = null
)
