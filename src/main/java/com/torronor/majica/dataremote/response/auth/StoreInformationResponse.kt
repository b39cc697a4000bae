package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * 店舗情報一覧を取得した際に使用するレスポンスクラスです。
 *
 * @property businessGroups 事業グループ一覧
 * @property locationStores 所在地の店舗一覧
 * @property stores 店舗一覧
 * @property businessCategories 業種カテゴリ一覧
 */
@Keep
data class StoreInformationResponse(
    @f_2(name = "businessGroups")
    val businessGroups: List<BusinessGroupResponse>,
    @f_2(name = "locationStores")
    val locationStores: List<StoreResponse>,
    @f_2(name = "stores")
    val stores: List<StoreResponse>?,
    @f_2(name = "businessCategories")
    val businessCategories: List<BusinessCategoryResponse>?
)
