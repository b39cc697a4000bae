package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

import si.JsonFieldName

@Keep
data class BenefitsResponse(
    @JsonFieldName(name = "path_or_link") val pathOrLink: String
)
