package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

//AppsflyerについてのResponseクラス
@Keep
data class AppsflyerResponse(
    @f_2(name = "cuid") val cuid: String,       //顧客番号
    @f_2(name = "events") val events: List<EventResponse>    //イベント
)
