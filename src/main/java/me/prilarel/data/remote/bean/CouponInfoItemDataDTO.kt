/*
 * Holds one coupon item as read from remote JSON, with each property bound to its JSON key through
 * Gson's SerializedName, and decides from its status fields whether the coupon counts as active.
 * Nearly all fields are nullable, so callers must handle absent values. isActive reads only
 * pickCoupon, digitalCoupon, useStatus and endStatus.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * couponId is the only property declared non-null and without a default. Several property names
 * differ from their JSON keys, such as "couponjancode" to couponJanCode and "doredemoFlg" to
 * doreDemoFlg, so renaming a property keeps the mapping but changing a SerializedName value breaks
 * it.
 */
data class CouponInfoItemDataDTO(
    @SerializedName("index")
    val index: Int? = null,
    @SerializedName("couponId")
    val couponId: String,
    @SerializedName("couponKbn")
    val couponKbn: Int? = null,
    @SerializedName("serialStoreId")
    val serialStoreId: Int? = null,
    @SerializedName("shortName")
    val shortName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("couponjancode")
    val couponJanCode: String? = null,
    @SerializedName("productUrl")
    val productUrl: String? = null,
    @SerializedName("genres")
    val genres: List<String>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("image1")
    val image1: String? = null,
    @SerializedName("premiumImage")
    val premiumImage: String? = null,
    @SerializedName("reservedStatus")
    val reservedStatus: Int? = null,
    @SerializedName("reservedId")
    val reservedId: String? = null,
    @SerializedName("useStatus")
    val useStatus: Int? = null,
    @SerializedName("endStatus")
    val endStatus: Int? = null,
    @SerializedName("timesaleFlg")
    val timeSaleFlg: Boolean? = null,
    @SerializedName("timesaleStart")
    val timeSaleStart: String? = null,
    @SerializedName("timesaleEnd")
    val timeSaleEnd: String? = null,
    @SerializedName("doredemoFlg")
    val doreDemoFlg: Boolean? = null,
    @SerializedName("itemPrice")
    val itemPrice: Long? = null,
    @SerializedName("discountCode")
    val discountCode: String? = null,
    @SerializedName("discountValue")
    val discountValue: Int? = null,
    @SerializedName("couponPrice")
    val couponPrice: Long? = null,
    @SerializedName("couponPriceTaxIncluded")
    val couponPriceTaxIncluded: Long? = null,
    @SerializedName("discountPrice")
    val discountPrice: Int? = null,
    @SerializedName("quantity")
    val quantity: Long? = null,
    @SerializedName("couponRemnant")
    val couponRemnant: Int? = null,
    @SerializedName("start")
    val start: String? = null,
    @SerializedName("end")
    val end: String? = null,
    @SerializedName("onedayFlg")
    val oneDayFlg: Boolean? = null,
    @SerializedName("labels")
    val labels: List<CouponInfoItemLabelDTO>? = null,
    @SerializedName("startFull")
    val startFull: String? = null,
    @SerializedName("tarmsUseMsgs")
    val tarmsUseMsgs: CouponTarmsItemDTO? = null,
    @SerializedName("issuedCondition")
    val issuedCondition: Int? = null,
    @SerializedName("param1")
    val param1: String? = null,
    @SerializedName("param2")
    val param2: String? = null,
    @SerializedName("param3")
    val param3: String? = null,
    @SerializedName("param4")
    val param4: String? = null,
    @SerializedName("param5")
    val param5: String? = null,
    @SerializedName("param6")
    val param6: String? = null,
    @SerializedName("param7")
    val param7: String? = null,
    @SerializedName("param8")
    val param8: String? = null,
    @SerializedName("param9")
    val param9: String? = null,
    @SerializedName("param10")
    val param10: String? = null,
    @SerializedName("pickCoupon")
    val pickCoupon: Int? = null,
    @SerializedName("digitalCoupon")
    val digitalCoupon: Int? = null,
    @SerializedName("expirationDate")
    val expirationDate: String? = null,
    @SerializedName("statusMsg")
    val statusMsg: String? = null
) {
    // Tries three conditions in order and returns true on the first match. Comparing a nullable
    // Int with == against a literal is false when the field is null, so a null in any field a
    // branch checks makes that branch fail.
    fun isActive(): Boolean {
        // Example: pickCoupon 1, useStatus 1 and endStatus 0 returns true here, but the same
        // values with endStatus null fall through.
        if (pickCoupon == 1 && useStatus == 1 && endStatus == 0) {
            return true
        } else if (endStatus == 0 && useStatus == 6) {
            // This branch ignores pickCoupon and digitalCoupon, so useStatus 6 with endStatus 0 is
            // active even when both are null.
            return true
        } else if (pickCoupon == 0 && digitalCoupon == 1 && useStatus == 1 && endStatus == 0) {
            // デジタルクーポン
            return true
        }
        // Example: pickCoupon 0, digitalCoupon 0, useStatus 1 and endStatus 0 match no branch and
        // reach this false.
        return false
    }
}
