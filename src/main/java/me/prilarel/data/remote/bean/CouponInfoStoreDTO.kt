package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * A store listed in the coupon information answer.
 */
data class CouponInfoStoreDTO(
    @SerializedName("index") val index: Int? = null,
    @SerializedName("groupId") val groupId: Int? = null,
    @SerializedName("storeId") val storeId: Int? = null,
    @SerializedName("serialStoreId") val serialStoreId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("shortName") val shortName: String? = null,
    @SerializedName("businessCategory") val businessCategory: Int? = null,
    @SerializedName("useLocalImage") val useLocalImage: Boolean? = null,
    @SerializedName("iconPathM") val iconPathM: String? = null,
    @SerializedName("iconPathH") val iconPathH: String? = null,
    @SerializedName("isMyStore") val isMyStore: Boolean? = null,
    @SerializedName("favoriteFlg") val favoriteFlg: Boolean? = null,
    @SerializedName("couponStatus") val couponStatus: Int? = null
)
