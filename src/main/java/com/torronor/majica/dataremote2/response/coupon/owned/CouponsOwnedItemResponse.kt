/*
 * Holds one owned-coupon entry as read from a JSON response, using Moshi's Json annotation under
 * the alias f_2. Each property's name argument fixes the wire key, so a Kotlin property can be
 * renamed without changing parsing, but the string must keep matching the server's key. Most keys
 * equal their property names; the exception is tarmsUseMsgs, which fills tarmsUseMsgsResponse with
 * a nested TarmsUseMsgsResponse object. No logic runs here: the class only carries parsed values
 * to whatever code reads them.
 */
package com.torronor.majica.dataremote2.response.coupon.owned

import com.squareup.moshi.Json as f_2

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON, or sent as
 * null, leaves that property null, and callers must handle null for every field. Moshi rejects a
 * value that does not fit its declared type, for example 1.5 or a quoted number for an Int field,
 * with a JsonDataException. The labels field is typed List<Any>, so its elements come back as
 * Moshi's untyped values, such as maps, lists, strings or doubles. Each entry in genres may itself
 * be null.
 */
data class CouponsOwnedItemResponse(
    @f_2(name = "issuedCondition")
    val issuedCondition: Int? = null,

    @f_2(name = "reservedId")
    val reservedId: String? = null,

    @f_2(name = "couponId")
    val couponId: String? = null,

    @f_2(name = "pickCoupon")
    val pickCoupon: Int? = null,

    @f_2(name = "reservedStatus")
    val reservedStatus: Int? = null,

    @f_2(name = "digitalCoupon")
    val digitalCoupon: Int? = null,

    @f_2(name = "startFull")
    val startFull: String? = null,

    @f_2(name = "tarmsUseMsgs")
    val tarmsUseMsgsResponse: TarmsUseMsgsResponse? = null,

    @f_2(name = "index")
    val index: Int? = null,

    @f_2(name = "useStatus")
    val useStatus: String? = null,

    @f_2(name = "labels")
    val labels: List<Any>? = null,

    @f_2(name = "couponKbn")
    val couponKbn: Int? = null,

    @f_2(name = "statusMsg")
    val statusMsg: String? = null,

    @f_2(name = "name")
    val name: String? = null,

    @f_2(name = "doredemoFlg")
    val doredemoFlg: Boolean? = null,

    @f_2(name = "shortName")
    val shortName: String? = null,

    @f_2(name = "discountValue")
    val discountValue: Int? = null,

    @f_2(name = "detailPageImage2")
    val detailPageImage2: String? = null,

    @f_2(name = "detailPageImage1")
    val detailPageImage1: String? = null,

    @f_2(name = "discountPrice")
    val discountPrice: Int? = null,

    @f_2(name = "timesaleStart")
    val timesaleStart: String? = null,

    @f_2(name = "title")
    val title: String? = null,

    @f_2(name = "faceImage")
    val faceImage: String? = null,

    @f_2(name = "endStatus")
    val endStatus: Int? = null,

    @f_2(name = "genres")
    val genres: List<String?>? = null,

    @f_2(name = "param10")
    val param10: String? = null,

    @f_2(name = "end")
    val end: String? = null,

    @f_2(name = "couponRemnant")
    val couponRemnant: Int? = null,

    @f_2(name = "expirationDate")
    val expirationDate: String? = null,

    @f_2(name = "timesaleFlg")
    val timesaleFlg: Boolean? = null,

    @f_2(name = "param7")
    val param7: String? = null,

    @f_2(name = "param8")
    val param8: String? = null,

    @f_2(name = "param5")
    val param5: String? = null,

    @f_2(name = "quantity")
    val quantity: Int? = null,

    @f_2(name = "param6")
    val param6: String? = null,

    @f_2(name = "param9")
    val param9: String? = null,

    @f_2(name = "start")
    val start: String? = null,

    @f_2(name = "timesaleEnd")
    val timesaleEnd: String? = null,

    @f_2(name = "image1")
    val image1: String? = null,

    @f_2(name = "param3")
    val param3: String? = null,

    @f_2(name = "param4")
    val param4: String? = null,

    @f_2(name = "param1")
    val param1: String? = null,

    @f_2(name = "param2")
    val param2: String? = null,

    @f_2(name = "discountCode")
    val discountCode: Int? = null,

    @f_2(name = "serialStoreId")
    val serialStoreId: Int? = null,

    @f_2(name = "itemPrice")
    val itemPrice: Int? = null,

    @f_2(name = "couponPrice")
    val couponPrice: Int? = null,

    @f_2(name = "productUrl")
    val productUrl: String? = null,

    @f_2(name = "onedayFlg")
    val onedayFlg: Boolean? = null,

    @f_2(name = "couponPriceTaxIncluded")
    val couponPriceTaxIncluded: Int? = null,

    @f_2(name = "couponjancode")
    val couponjancode: String? = null,

    @f_2(name = "freeFlg")
    val freeFlg: Boolean? = null,

    @f_2(name = "faceImageKbn")
    val faceImageKbn: String? = null,

    @f_2(name = "detailPageImageKbn")
    val detailPageImageKbn: String? = null
)
