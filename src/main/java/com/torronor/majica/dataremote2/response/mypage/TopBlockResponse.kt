/*
 * Holds a caption, a description and a replace key, with Moshi mapping the JSON key replace_key
 * onto replaceKey.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class TopBlockResponse(
    @f_2(name = "caption") val caption: String,
    @f_2(name = "description") val description: String,
    @f_2(name = "replace_key") val replaceKey: String
)
