/*
 * Holds counters and one message string that Gson reads from JSON; missing keys stay null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name bubblePopMessage maps to the lowercase-p JSON key bubblepopMessage.
 */
data class CouponInfoReservedDTO(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("remnant") val remnant: Int? = null,
    @SerializedName("countPick") val countPick: Int? = null,
    @SerializedName("countSoon") val countSoon: Int? = null,
    @SerializedName("remnantSoon") val remnantSoon: Int? = null,
    @SerializedName("countWelcome") val countWelcome: Int? = null,
    @SerializedName("bubblepopMessage") val bubblePopMessage: String? = null
)
