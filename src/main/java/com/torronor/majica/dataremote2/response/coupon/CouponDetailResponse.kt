/*
 * Describes a coupon detail reply as Moshi-mapped properties: a store block, a reserved-state
 * object and a list of coupon items, each of which may be absent.
 */
package com.torronor.majica.dataremote2.response.coupon

import com.squareup.moshi.Json as JsonFieldName

/**
 * Every property is nullable with a default, so a reply lacking any key still parses, and callers
 * must null-check each part before use.
 */
class CouponDetailResponse(
    @JsonFieldName(name = "store") val store: StoreResponse? = null,
    @JsonFieldName(name = "reserved") val reserved: CouponInfoReservedResponse? = null,
    @JsonFieldName(name = "coupon") val coupon: List<CouponInfoItemDataResponse>? = null
) {
    /**
     * Store block, also reused by the status-update reply; favoriteFlg and useLocalImage fall back
     * to false when missing, while isMyStore falls back to null, so only there does absent differ
     * from false.
     */
    data class StoreResponse(
        @JsonFieldName(name = "groupId") val groupId: Int? = null,
        @JsonFieldName(name = "storeId") val storeId: Int? = null,
        @JsonFieldName(name = "serialStoreId") val serialStoreId: Int? = null,
        @JsonFieldName(name = "name") val name: String? = null,
        @JsonFieldName(name = "shortName") val shortName: String? = null,
        @JsonFieldName(name = "businessCategory") val businessCategory: Int? = null,
        @JsonFieldName(name = "favoriteFlg") val favoriteFlg: Boolean? = false,
        @JsonFieldName(name = "useLocalImage") val useLocalImage: Boolean? = false,
        @JsonFieldName(name = "iconPathM") val iconPathM: String? = null,
        @JsonFieldName(name = "iconPathH") val iconPathH: String? = null,
        @JsonFieldName(name = "tutorialPaths") val tutorialPaths: List<String>? = null,
        @JsonFieldName(name = "isMyStore") val isMyStore: Boolean? = null
    )
}
