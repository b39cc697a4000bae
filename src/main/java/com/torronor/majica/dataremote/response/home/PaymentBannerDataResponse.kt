/*
 * One Moshi-parsed payment banner item; f_2 is Moshi's Json annotation, binding each property to
 * the quoted key, including movielUrl as spelled.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Only message and the three movie fields may be null; isMovie becomes false only when its key is
 * absent.
 */
@Keep
data class PaymentBannerDataResponse(
    @f_2(name = "analyticsTag")
    val analyticsTag: String,
    @f_2(name = "id")
    val id: Int,
    @f_2(name = "index")
    val index: Int,
    @f_2(name = "invisible_condition")
    val invisibleCondition: Boolean,
    @f_2(name = "message")
    val message: String?,
    @f_2(name = "thumbnailUrl")
    val thumbnailUrl: String,
    @f_2(name = "title")
    val title: String,
    @f_2(name = "url")
    val url: String,
    @f_2(name = "isMovie")
    val isMovie: Boolean? = false,
    @f_2(name = "movieThumbnailUrl")
    val movieThumbnailUrl: String? = null,
    @f_2(name = "movielUrl")
    val movielUrl: String? = null
)
