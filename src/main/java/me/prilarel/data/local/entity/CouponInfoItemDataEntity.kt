/*
 * Describes one coupon as a single flat record that serves both as a Gson-mapped shape for coupon
 * JSON and as a Room row in the coupon_list table. Each property carries its JSON key through
 * SerializedName, and Room turns the same properties into columns. Apart from the key, every
 * property is nullable, so a row can hold a partly filled coupon. Most properties default to null,
 * which lets Kotlin callers build an instance from only the fields they have.
 */
package me.prilarel.data.local.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import me.prilarel.data.remote.bean.CouponInfoItemLabelDTO
import me.prilarel.data.remote.bean.CouponInfoPageLinkDTO
import me.prilarel.data.remote.bean.CouponTarmsItemDTO

/**
 * couponId is the primary key and the only non-null property, so at most one row per coupon id is
 * kept. genre and category have no default, so a Kotlin constructor call must pass them, even as
 * null. Because tarmsUseMsgs is Embedded, Room spreads its fields into extra columns of
 * coupon_list rather than a separate table, and when it is null all of those columns are null. The
 * List properties genre, labels and pageLinks are not basic column types, so Room can store them
 * only through a type converter.
 */
@Entity(tableName = "coupon_list")
data class CouponInfoItemDataEntity(
    @SerializedName("index")
    val index: Int? = null,
    @SerializedName("couponId")
    @PrimaryKey val couponId: String,
    @SerializedName("serialStoreId")
    val serialStoreId: Int? = null,
    @SerializedName("isMyStore")
    val isMyStore: Boolean? = null,
    @SerializedName("groupId")
    val groupId: Int? = null,
    @SerializedName("storeId")
    val storeId: Int? = null,
    @SerializedName("countSoon")
    val countSoon: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("couponJanCode")
    val couponJanCode: String? = null,
    @SerializedName("productUrl")
    val productUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("image1")
    val image1: String? = null,
    @SerializedName("premiumImage")
    val premiumImage: String? = null,
    @SerializedName("genre")
    val genre: List<String>?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("useStatus")
    val useStatus: Int? = null,
    @SerializedName("endStatus")
    val endStatus: Int? = null,
    @SerializedName("timeSaleFlg")
    val timeSaleFlg: Boolean? = null,
    @SerializedName("timeSaleStart")
    val timeSaleStart: String? = null,
    @SerializedName("timeSaleEnd")
    val timeSaleEnd: String? = null,
    @SerializedName("discountCode")
    val discountCode: String? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("discountValue")
    val discountValue: Int? = null,
    @SerializedName("quantity")
    val quantity: Long? = null,
    @SerializedName("couponRemnant")
    val couponRemnant: Int? = null,
    @SerializedName("start")
    val start: String? = null,
    @SerializedName("end")
    val end: String? = null,
    @SerializedName("oneDayFlg")
    val oneDayFlg: Boolean? = null,
    @SerializedName("param1")
    val param1: String? = null,
    @SerializedName("pickCoupon")
    val pickCoupon: Int? = null,
    @SerializedName("digitalCoupon")
    val digitalCoupon: Int? = null,
    @SerializedName("expirationDate")
    val expirationDate: String? = null,
    @SerializedName("statusMsg")
    val statusMsg: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("typeMogiri")
    val typeMogiri: Int? = null,
    @SerializedName("isBookingType")
    val isBookingType: Boolean? = null,
    @SerializedName("bubblePopMessage")
    val bubblePopMessage: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("termOfUseDetail")
    val termOfUseDetail: String? = null,
    @SerializedName("termOfUseNotDetail")
    val termOfUseNotDetail: String? = null,
    @SerializedName("reservedId")
    val reservedId: String? = null,
    @SerializedName("isActive")
    val isActive: Boolean? = null,
    @SerializedName("labels")
    val labels: List<CouponInfoItemLabelDTO>? = null,
    @SerializedName("pageLinks")
    val pageLinks: List<CouponInfoPageLinkDTO>? = null,
    @SerializedName("referenceDateTime")
    val referenceDateTime: String? = null,
    @SerializedName("expirationTermDate")
    val expirationTermDate: String? = null,
    @Embedded
    @SerializedName("tarmsUseMsgs")
    val tarmsUseMsgs: CouponTarmsItemDTO? = null,
    @SerializedName("isLast")
    val isLast: Boolean? = null,
    @SerializedName("remnant")
    val remnant: Int? = null,
    @SerializedName("couponCount")
    val couponCount: Int? = null
)
