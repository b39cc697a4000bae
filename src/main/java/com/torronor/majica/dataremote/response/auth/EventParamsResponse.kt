package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

//イベント情報
@Keep
data class EventParamsResponse(
    @f_2(name = "af_param_1") val afParam1: Int
)
