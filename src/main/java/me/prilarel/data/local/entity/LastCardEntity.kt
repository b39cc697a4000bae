/*
 * Describes a card's image URLs, detail text colour, date-time display flag and cache expiry, all
 * nullable.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class LastCardEntity(
    @SerializedName("cardUrl") val cardUrl: String?,
    @SerializedName("detailCardUrl") val detailCardUrl: String?,
    @SerializedName("detailTextColor") val detailTextColor: String?,
    @SerializedName("isShowDateTime") val isShowDateTime: Boolean?,
    @SerializedName("cacheExpire") val cacheExpire: String?
)
