/*
 * Describes one coupon entry as it arrives in a JSON response, so Moshi can turn each coupon
 * object into a Kotlin value holding its identity, pricing, time-sale, validity, reservation and
 * usage data. Nested label and terms-of-use objects are read into their own response types, while
 * genres stay a plain list of strings. The class only holds values, and dates such as start, end
 * and expirationDate remain the strings the server sent.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that
 * property null instead of failing the parse, and readers must handle null for each field. f_2 is
 * Moshi's Json annotation under an alias, and several keys differ from the property names:
 * "couponjancode" fills couponJanCode, "timesaleFlg" fills timeSaleFlg and "freeFlg" fills
 * isCouponFree. A property can be renamed freely, but changing a name argument changes which key
 * is read. Keep stops code shrinking from removing or renaming the class. Prices come in mixed
 * types: itemPrice is a String, couponPrice is a Long and discountPrice is an Int.
 */
@Keep
data class CouponInfoItemDataResponse (
    @f_2(name = "index") val index: Int? = null,
    @f_2(name = "couponId") val couponId: String? = null, // クーポンID
    @f_2(name = "couponKbn") val couponKbn: Int? = null, // クーポン区分
    @f_2(name = "serialStoreId") val serialStoreId: Int? = null, // シリアル店舗ID
    @f_2(name = "shortName") val shortName: String? = null, // 省略名
    @f_2(name = "name") val name: String? = null, // クーポン名
    @f_2(name = "couponjancode") val couponJanCode: String? = null, // JANCODE
    @f_2(name = "productUrl") val productUrl: String? = null, // 商品URL
    @f_2(name = "genres") val genres: List<String>? = null, // ジャンル
    @f_2(name = "title") val title: String? = null, // 表示タイトル
    @f_2(name = "image1") val image1: String? = null, // 画像 1
    @f_2(name = "premiumImage") val premiumImage: String? = null, // 限定画像
    @f_2(name = "reservedStatus") val reservedStatus: Int? = null, // 予約ステータス
    @f_2(name = "reservedId") val reservedId: String? = null, // 予約ID
    @f_2(name = "useStatus") val useStatus: String? = null, // 利用ステータス
    @f_2(name = "endStatus") val endStatus: Int? = null, // 終了ステータス
    @f_2(name = "timesaleFlg") val timeSaleFlg: Boolean? = null, // タイムセールフラグ
    @f_2(name = "timesaleStart") val timeSaleStart: String? = null, // タイムセール開始
    @f_2(name = "timesaleEnd") val timeSaleEnd: String? = null, // タイムセール終了
    @f_2(name = "doredemoFlg") val doreDemoFlg: Boolean? = null, // どれでも表示フラグ
    @f_2(name = "itemPrice") val itemPrice: String? = null, // 商品価格
    @f_2(name = "discountCode") val discountCode: String? = null, // 割引コード
    @f_2(name = "discountValue") val discountValue: Int? = null, // 割引値
    @f_2(name = "couponPrice") val couponPrice: Long? = null, // クーポン価格
    @f_2(name = "couponPriceTaxIncluded") val couponPriceTaxIncluded: Long? = null, // クーポン価格（税込み）
    @f_2(name = "discountPrice") val discountPrice: Int? = null, // 値引価格
    @f_2(name = "quantity") val quantity: String? = null,
    @f_2(name = "couponRemnant") val couponRemnant: Int? = null,
    @f_2(name = "start") val start: String? = null, // 利用開始
    @f_2(name = "end") val end: String? = null, // 利用終了
    @f_2(name = "onedayFlg") val oneDayFlg: Boolean? = null, // 当日限り
    @f_2(name = "labels") val labels: List<CouponInfoItemLabelResponse>? = null, // ラベル配列
    @f_2(name = "startFull") val startFull: String? = null, // 有効期間開始（フル）
    @f_2(name = "tarmsUseMsgs") val tarmsUseMsgs: CouponTarmsItemResponse? = null, // 利用規約
    @f_2(name = "issuedCondition") val issuedCondition: Int? = null, // データ払い出し条件
    @f_2(name = "param1") val param1: String? = null,
    @f_2(name = "param2") val param2: String? = null,
    @f_2(name = "param3") val param3: String? = null,
    @f_2(name = "param4") val param4: String? = null,
    @f_2(name = "param5") val param5: String? = null,
    @f_2(name = "param6") val param6: String? = null,
    @f_2(name = "param7") val param7: String? = null,
    @f_2(name = "param8") val param8: String? = null,
    @f_2(name = "param9") val param9: String? = null,
    @f_2(name = "param10") val param10: String? = null,
    @f_2(name = "pickCoupon") val pickCoupon: Int? = null, // ピッククーポン
    @f_2(name = "digitalCoupon") val digitalCoupon: Int? = null, // 電子クーポン
    @f_2(name = "expirationDate") val expirationDate: String? = null, // 有効期限
    @f_2(name = "statusMsg") val statusMsg: String? = null, // ステータスメッセージ
    @f_2(name = "referenceDateTime") val referenceDateTime: String? = null, // 基準日時
    @f_2(name = "freeFlg") val isCouponFree: Boolean? = null
)
