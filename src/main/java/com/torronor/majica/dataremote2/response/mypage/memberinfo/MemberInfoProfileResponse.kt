/*
 * Carries a member's profile as Moshi-mapped JSON: name and kana name, sex, birthday, a zip code
 * split into two parts, prefecture, city, town, phone and nested service-usage info.
 */
package com.torronor.majica.dataremote2.response.mypage.memberinfo

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Every property is nullable and defaults to null, so an absent key leaves it null; the phone
 * number is read from the "logintel" key, not "tel".
 */
@Keep
data class MemberInfoProfileResponse(
    @JsonFieldName(name = "sex")
    val sex: String? = null,

    @JsonFieldName(name = "birthday")
    val birthday: String? = null,

    @JsonFieldName(name = "firstName")
    val firstName: String? = null,

    @JsonFieldName(name = "lastName")
    val lastName: String? = null,

    @JsonFieldName(name = "firstNameKana")
    val firstNameKana: String? = null,

    @JsonFieldName(name = "lastNameKana")
    val lastNameKana: String? = null,

    @JsonFieldName(name = "zipCode1")
    val zipCode1: String? = null,

    @JsonFieldName(name = "zipCode2")
    val zipCode2: String? = null,

    @JsonFieldName(name = "prefName")
    val prefName: String? = null,

    @JsonFieldName(name = "city")
    val city: String? = null,

    @JsonFieldName(name = "town")
    val town: String? = null,

    @JsonFieldName(name = "logintel")
    val tel: String? = null,

    @JsonFieldName(name = "useServiceInfoList")
    val useServiceInfoList: UseServiceInfoListResponse? = null,
)
