/*
 * Moshi request body carrying a member's profile update (sex, birthday, names with kana readings,
 * address and phone) together with an auth token, each under the lowercase JSON key in its
 * annotation.
 */
package com.torronor.majica.dataremote2.request.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Only authToken may be null, and the postal code is split into two strings, zipcode1 and
 * zipcode2.
 */
@Keep
data class MemberUpdateWithAuthTokenRequestBody(
    @f_2(name = "authtoken") val authToken: String?,
    @f_2(name = "sex") val sex: String,
    @f_2(name = "birthday") val birthday: String,
    @f_2(name = "firstname") val firstname: String,
    @f_2(name = "firstnamekana") val firstnamekana: String,
    @f_2(name = "lastname") val lastname: String,
    @f_2(name = "lastnamekana") val lastnamekana: String,
    @f_2(name = "zipcode1") val zipcode1: String,
    @f_2(name = "zipcode2") val zipcode2: String,
    @f_2(name = "prefname") val prefname: String,
    @f_2(name = "city") val city: String,
    @f_2(name = "town") val town: String,
    @f_2(name = "tel") val tel: String,
)
