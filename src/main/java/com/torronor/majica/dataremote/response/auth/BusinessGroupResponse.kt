package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

//仕事のカテゴリーサムネイルレスポンス
@Keep
data class BusinessGroupResponse (
    @f_2(name = "businessGroupId") val businessGroupId: Int,
    @f_2(name = "iconPathH") val iconPathH: String?,
    @f_2(name = "iconPathM") val iconPathM: String?,
    @f_2(name = "index") val index: Int,
    @f_2(name = "title") val title: String,
    @f_2(name = "useLocalImage") val useLocalImage: Boolean
)
