/*
 * Holds one coupon's data as a Kotlin data class and derives two strings from it: a tracking code
 * that falls back across two ids, and a description built by the imported getType and
 * getDescription helpers. Every constructor field is nullable and defaults to null, so any subset
 * can be set by name and the rest stay null.
 */
package me.prilarel.domain.pojo

import me.prilarel.data.local.entity.transformer.getDescription
import me.prilarel.data.local.entity.transformer.getType

/**
 * Being a data class, equals, hashCode and copy cover every constructor field, including the
 * genres and labels lists and tarmsUseMsgs.
 */
data class ItemCoupon(
    val couponId: String? = null,
    val couponKbn: Int? = null,
    val couponPrice: Int? = null,
    val couponPriceTaxIncluded: Long? = null,
    val couponRemnant: Int? = null,
    val couponjancode: String? = null,
    val digitalCoupon: Int? = null,
    val discountCode: String? = null,
    val discountPrice: Int? = null,
    val discountValue: Int? = null,
    val doredemoFlg: Boolean? = null,
    val end: String? = null,
    val endStatus: Int? = null,
    val expirationDate: String? = null,
    val genres: List<String>? = null,
    val image1: String? = null,
    val index: Int? = null,
    val issuedCondition: Int? = null,
    val itemPrice: String? = null,
    val name: String? = null,
    val onedayFlg: Boolean? = null,
    val param1: String? = null,
    val param10: String? = null,
    val param2: String? = null,
    val param3: String? = null,
    val param4: String? = null,
    val param5: String? = null,
    val param6: String? = null,
    val param7: String? = null,
    val param8: String? = null,
    val param9: String? = null,
    val pickCoupon: Int? = null,
    val productUrl: String? = null,
    val quantity: String? = null,
    val reservedId: String? = null,
    val reservedStatus: Int? = null,
    val serialStoreId: Int? = null,
    val shortName: String? = null,
    val start: String? = null,
    val startFull: String? = null,
    val statusMsg: String? = null,
    val timesaleEnd: String? = null,
    val timesaleFlg: Boolean? = null,
    val timesaleStart: String? = null,
    val title: String? = null,
    val useStatus: Int? = null,
    val labels: List<Label>? = null,
    val tarmsUseMsgs: TarmsUseMsgs? = null
) {
    // Falls back to the coupon id, then to an empty string
    val couponJanCodeTracking: String
        get() = couponjancode ?: couponId ?: ""
    // Recomputed on every read, never cached. Arguments are positional, so their order must match
    // getDescription's parameters. A null digitalCoupon is passed as 0. Of the ten param fields,
    // param1 alone is not passed.
    val itemDescription: String
        get() = getDescription(
            getType(pickCoupon),
            timesaleFlg,
            timesaleStart,
            timesaleEnd,
            endStatus,
            startFull,
            digitalCoupon ?: 0,
            param2,
            param3,
            param4,
            param5,
            param6,
            param7,
            param8,
            param9,
            param10
        )
}
