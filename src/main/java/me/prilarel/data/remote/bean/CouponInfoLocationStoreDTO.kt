/*
 * Holds one store record that Gson reads from JSON, binding each property to the key in its
 * SerializedName annotation. The class has no logic beyond what a Kotlin data class generates.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null.
 * Latitude and longitude arrive as strings and must be parsed before any numeric use.
 */
data class CouponInfoLocationStoreDTO(
    @SerializedName("index") val index: Int? = null,
    @SerializedName("groupId") val groupId: Int? = null,
    @SerializedName("storeId") val storeId: Int? = null,
    @SerializedName("serialStoreId") val serialStoreId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("shortName") val shortName: String? = null,
    @SerializedName("businessCategory") val businessCategory: Int? = null,
    @SerializedName("markType") val markType: Int? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("useLocalImage") val useLocalImage: Boolean? = null,
    @SerializedName("iconPathM") val iconPathM: String? = null,
    @SerializedName("iconPathH") val iconPathH: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("couponStatus") val couponStatus: Int? = null
)
