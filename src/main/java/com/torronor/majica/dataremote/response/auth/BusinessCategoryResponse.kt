package com.torronor.majica.dataremote.response.auth

import com.squareup.moshi.Json as f_2

/**
 * 仕事のカテゴリー
 */
data class BusinessCategoryResponse (
    @f_2(name = "index") val index: Int,
    @f_2(name = "title") val title: String,
    @f_2(name = "shortTitle") val shortTitle: String,
    @f_2(name = "businessCategory") val businessCategory: Int,
    @f_2(name = "useLocalImage") val useLocalImage: Boolean
)
