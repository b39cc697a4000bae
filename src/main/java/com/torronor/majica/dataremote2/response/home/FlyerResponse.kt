/*
 * Holds an optional flyer image URL and an optional update flag, both mapped from JSON.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class FlyerResponse(

    @f_2(name = "imageUrl")
    val imageUrl: String? = null,

    @f_2(name = "updateFlg")
    val updateFlg: Boolean? = null
)
