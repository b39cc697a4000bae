/*
 * Request body carrying birthday, login status and term ID, each sent as a string under a
 * lowercase Moshi key.
 */
package com.torronor.majica.dataremote2.request.member

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

@Keep
data class PersonalAuthRequestBody(
    @JsonFieldName(name = "birthday")    val birthday: String,
    @JsonFieldName(name = "loginstatus") val loginStatus: String,
    @JsonFieldName(name = "termid")      val termId: String
)
