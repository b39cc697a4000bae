/*
 * Carries one banner's display flag, link, message, thumbnail and analytics tag, with Moshi
 * binding each property to its annotated JSON key.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
data class SnsBannerResponse(
    @f_2(name = "displayFlg") val displayFlg: Boolean,
    @f_2(name = "type") val type: String,
    @f_2(name = "url") val url: String,
    @f_2(name = "message") val message: String,
    @f_2(name = "thumbnailUrl") val thumbnailUrl: String,
    @f_2(name = "analyticsTag") val analyticsTag: String
)
