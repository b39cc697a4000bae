/*
 * Carries a member's sign-up data as one immutable value that Moshi turns into a JSON object, with
 * each property written under the lowercase key in its annotation rather than its Kotlin name.
 * Only pinno may be null, so every other field must be supplied when the object is built.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Keep stops R8 from renaming or stripping this class, so the class name, constructor and
 * properties that Moshi looks up stay intact in a minified build.
 */
@Keep
data class MemberRegistrationRequestBody(
    @JsonFieldName(name = "authtoken") val authToken: String,
    @JsonFieldName(name = "birthday") val birthday: String,
    @JsonFieldName(name = "cardno") val cardno: String,
    @JsonFieldName(name = "pinno") val pinno: String?,
    @JsonFieldName(name = "city") val city: String,
    @JsonFieldName(name = "objectid") val objectid: String,
    @JsonFieldName(name = "devicetoken") val devicetoken: String,
    @JsonFieldName(name = "devicetype") val devicetype: String,
    @JsonFieldName(name = "directmailflg") val directmailflg: Boolean,
    @JsonFieldName(name = "firstname") val firstname: String,
    @JsonFieldName(name = "firstnamekana") val firstnamekana: String,
    @JsonFieldName(name = "lastname") val lastname: String,
    @JsonFieldName(name = "lastnamekana") val lastnamekana: String,
    @JsonFieldName(name = "logintel") val logintel: String,
    @JsonFieldName(name = "password") val password: String,
    @JsonFieldName(name = "prefname") val prefname: String,
    @JsonFieldName(name = "sex") val sex: String,
    @JsonFieldName(name = "stores") val stores: String,
    @JsonFieldName(name = "town") val town: String,
    @JsonFieldName(name = "type") val type: Int,
    @JsonFieldName(name = "zipcode1") val zipcode1: String,
    @JsonFieldName(name = "zipcode2") val zipcode2: String,
)
