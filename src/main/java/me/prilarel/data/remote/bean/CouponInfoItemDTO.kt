package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The coupon page of the coupon information answer: the paging state and the coupons. pageNum
 * comes as text.
 */
data class CouponInfoItemDTO(
    @SerializedName("fipNotLinked") val fipNotLinked: Boolean? = null,
    @SerializedName("fipNotLinkedMsg") val fipNotLinkedMsg: String? = null,
    @SerializedName("expirationTermDate") val expirationTermDate: String? = null,
    @SerializedName("tutorialPaths") val tutorialPaths: List<String>? = null,
    @SerializedName("serialStoreId") val serialStoreId: Int? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("pageNum") val pageNum: String? = null,
    @SerializedName("referenceDateTime") val referenceDateTime: String? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("isLast") val isLast: Boolean? = null,
    @SerializedName("items") val items: List<CouponInfoItemDataDTO>? = null
)
