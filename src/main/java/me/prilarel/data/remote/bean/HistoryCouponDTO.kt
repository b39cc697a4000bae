/*
 * Gson-mapped, paged coupon history: the root holds an optional Coupon page, whose Date groups
 * collect ItemCouponDTO entries under a useDate string, beside paging fields count, pageNum and
 * isLast.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The coupon field has no SerializedName, so Gson matches it by its field name.
 */
data class HistoryCouponDTO(
    val coupon: Coupon? = null) {
    data class Coupon(
        @SerializedName("count")
        val count: Int? = null,
        @SerializedName("dates")
        val dates: List<Date>? = null,
        @SerializedName("isLast")
        val isLast: Boolean? = null,
        @SerializedName("pageNum")
        val pageNum: Int? = null,
        @SerializedName("referenceDateTime")
        val referenceDateTime: String? = null,
        @SerializedName("serialStoreId")
        val serialStoreId: Int? = null) {

        /**
         * One group per use date; items may be null instead of empty.
         */
        data class Date(
            @SerializedName("items")
            val items: List<ItemCouponDTO>? = null,
            @SerializedName("useDate")
            val useDate: String? = null)
    }
}
