package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * 店舗に関する情報を返すレスポンスクラスです。
 *
 * @property address 住所
 * @property businessCategory 業種コード
 * @property groupId グループID
 * @property iconPathH アイコン画像パス（H）
 * @property iconPathM アイコン画像パス（M）
 * @property index インデックス
 * @property isMyStore マイ店舗であるか
 * @property markType マークタイプ
 * @property name 店舗名
 * @property nameKana 店舗名（カナ）
 * @property prefId 都道府県ID
 * @property serialStoreId シリアル店舗ID
 * @property shortName 店舗略称
 * @property storeId 店舗ID
 * @property useLocalImage ローカル画像を使用するか
 * @property zipcode 郵便番号
 * @property businessGroupId 事業グループID
 * @property favoriteFlg お気に入り店舗フラグ
 * @property latitude 緯度
 * @property longitude 経度
 * @property url 店舗URL
 * @property distance 距離
 */
@Keep
data class StoreResponse(
    @f_2(name = "address")
    val address: String,
    @f_2(name = "businessCategory")
    val businessCategory: Int,
    @f_2(name = "groupId")
    val groupId: Int,
    @f_2(name = "iconPathH")
    val iconPathH: String?,
    @f_2(name = "iconPathM")
    val iconPathM: String?,
    @f_2(name = "index")
    val index: Int,
    @f_2(name = "isMyStore")
    val isMyStore: Any = 0,
    @f_2(name = "markType")
    val markType: String? = null,
    @f_2(name = "name")
    val name: String,
    @f_2(name = "nameKana")
    val nameKana: String?,
    @f_2(name = "prefId")
    val prefId: Int,
    @f_2(name = "serialStoreId")
    val serialStoreId: Int,
    @f_2(name = "shortName")
    val shortName: String,
    @f_2(name = "storeId")
    val storeId: Int,
    @f_2(name = "useLocalImage")
    val useLocalImage: Boolean,
    @f_2(name = "zipcode")
    val zipcode: String,
    @f_2(name = "businessGroupId")
    val businessGroupId: Int?,
    @f_2(name = "favoriteFlg")
    val favoriteFlg: Boolean? = null,
    @f_2(name = "latitude")
    val latitude: Double? = null,
    @f_2(name = "longitude")
    val longitude: Double? = null,
    @f_2(name = "url")
    val url: String? = null,
    @f_2(name = "distance")
    val distance: Double? = null
)
