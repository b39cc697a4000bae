/*
 * Holds one selection entry decoded from JSON by Moshi; every property is nullable with a null
 * default, so an absent key leaves null.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Only path_or_link is renamed to its property; mImageUrl and sImageUrl keep their wire names as
 * they are.
 */
@Keep
data class SelectionResponse(
    @f_2(name = "button") val button: ButtonResponse? = null,
    @f_2(name = "code") val code: String? = null,
    @f_2(name = "index") val index: Int? = null,
    @f_2(name = "label") val label: String? = null,
    @f_2(name = "mImageUrl") val mImageUrl: String? = null,
    @f_2(name = "path_or_link") val pathOrLink: String? = null,
    @f_2(name = "sImageUrl") val sImageUrl: String? = null,
    @f_2(name = "status") val status: String? = null,
    @f_2(name = "title") val title: String? = null
)
