/*
 * Moshi model of a top block with a caption, a description and a replace key read from the
 * snake-case key replace_key.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class TopBlockResponse(
    @f_2(name = "caption") val caption: String,
    @f_2(name = "description") val description: String,
    @f_2(name = "replace_key") val replaceKey: String,
)
