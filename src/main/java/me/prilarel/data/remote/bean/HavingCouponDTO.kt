/*
 * Holds Gson mappings for a coupon response: a top-level object with a coupon summary, a reserved
 * part and a store list, where the coupon summary has its own per-store item lists. Every property
 * is nullable and defaults to null, so a key missing from the JSON leaves null rather than
 * failing, and callers must null-check each field. Nothing here parses, validates or computes
 * anything. Date and message fields stay as raw strings.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The top-level stores use HavingCouponDTO.Store, which differs from the Store nested in Coupon,
 * even though both carry serialStoreId and groupId. No code here links the two lists.
 */
data class HavingCouponDTO(
    @SerializedName("coupon")
    val coupon: Coupon? = null,
    @SerializedName("reserved")
    val reserved: CouponInfoReservedDTO? = null,
    @SerializedName("stores")
    val stores: List<Store>? = null
) {
    /**
     * Carries a store's identity and display data: names, category, icon paths and flags. It holds
     * no coupon items.
     */
    data class Store(
        @SerializedName("groupId")
        val groupId: Int? = null,
        @SerializedName("storeId")
        val storeId: Int? = null,
        @SerializedName("serialStoreId")
        val serialStoreId: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("shortName")
        val shortName: String? = null,
        @SerializedName("businessCategory")
        val businessCategory: Int? = null,
        @SerializedName("favoriteFlg")
        val favoriteFlg: Boolean? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("isMyStore")
        val isMyStore: Boolean? = null,
        @SerializedName("useLocalImage")
        val useLocalImage: Boolean? = null,
        @SerializedName("index")
        val index: Int? = null,
        @SerializedName("iconPathM")
        val iconPathM: String? = null,
        @SerializedName("iconPathH")
        val iconPathH: String? = null
    )

    /**
     * Paging values (pageNum, isLast) and totals (count, discountPriceSum) are stored exactly as
     * received. Inside this class, the unqualified name Store resolves to Coupon.Store, the nearer
     * scope, so stores holds the item-bearing type.
     */
    data class Coupon(
        @SerializedName("count")
        val count: Int? = null,
        @SerializedName("discountPriceSum")
        val discountPriceSum: Int? = null,
        @SerializedName("expiration")
        val expiration: Boolean? = null,
        @SerializedName("expirationMsg")
        val expirationMsg: String? = null,
        @SerializedName("expirationTermDate")
        val expirationTermDate: String? = null,
        @SerializedName("isLast")
        val isLast: Boolean? = null,
        @SerializedName("pageNum")
        val pageNum: Int? = null,
        @SerializedName("referenceDateTime")
        val referenceDateTime: String? = null,
        @SerializedName("serialStoreId")
        val serialStoreId: Int? = null,
        @SerializedName("stores")
        val stores: List<Store>? = null
    ) {
        // Groups the ItemCouponDTO entries of a single store inside the coupon summary, together
        // with that store's counts and display fields.
        data class Store(
            @SerializedName("serialStoreId")
            val serialStoreId: Int? = null,
            @SerializedName("isAllCancel")
            val isAllCancel: Boolean? = null,
            @SerializedName("items")
            val items: List<ItemCouponDTO>? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("shortName")
            val shortName: String? = null,
            @SerializedName("countSoon")
            val countSoon: Int? = null,
            @SerializedName("bubblepopMessage")
            val bubblepopMessage: String? = null,
            @SerializedName("groupId")
            val groupId: Int? = null,
            @SerializedName("isMyStore")
            val isMyStore: Boolean? = null,
            @SerializedName("businessCategory")
            val businessCategory: Int? = null,
            @SerializedName("useLocalImage")
            val useLocalImage: Boolean? = null,
            @SerializedName("iconPathM")
            val iconPathM: String? = null,
            @SerializedName("iconPathH")
            val iconPathH: String? = null
        )
    }
}
