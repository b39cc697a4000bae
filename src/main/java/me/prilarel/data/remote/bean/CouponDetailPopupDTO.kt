/*
 * Maps the JSON of a coupon detail popup through Gson into a store, a reserved block and a coupon
 * item, each left null when its key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class CouponDetailPopupDTO(
    @SerializedName("store") val store: StoreDTO? = null,
    @SerializedName("reserved") val reserved: CouponInfoReservedDTO? = null,
    @SerializedName("coupon") val coupon: CouponInfoItemDataDTO? = null,
) {
    /**
     * Every field here is nullable, so callers must handle absence, and tutorialPaths may itself
     * hold null entries.
     */
    data class StoreDTO(
        @SerializedName("groupId") val groupId: Int? = null,
        @SerializedName("storeId") val storeId: Int? = null,
        @SerializedName("serialStoreId") val serialStoreId: Int? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("shortName") val shortName: String? = null,
        @SerializedName("businessCategory") val businessCategory: Int? = null,
        @SerializedName("favoriteFlg") val favoriteFlg: Boolean? = false,
        @SerializedName("useLocalImage") val useLocalImage: Boolean? = false,
        @SerializedName("iconPathM") val iconPathM: String? = null,
        @SerializedName("iconPathH") val iconPathH: String? = null,
        @SerializedName("tutorialPaths") val tutorialPaths: List<String?>? = null,
        @SerializedName("isMyStore") val isMyStore: Boolean? = null,
    )
}
